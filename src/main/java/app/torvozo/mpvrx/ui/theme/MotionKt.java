/*
 * Declares a static composition local named for motion policy. Its default value comes from the
 * lambda passed at construction.
 */
package app.torvozo.mpvrx.ui.theme;

import androidx.compose.runtime.StaticProvidableCompositionLocal;

import coil3.disk.UtilsKt$$ExternalSyntheticLambda0;

public abstract class MotionKt {
    public static final StaticProvidableCompositionLocal LocalMotionPolicy =
            new StaticProvidableCompositionLocal(new UtilsKt$$ExternalSyntheticLambda0(9));
}
