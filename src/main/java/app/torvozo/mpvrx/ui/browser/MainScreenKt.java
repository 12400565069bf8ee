/*
 * Provides a navigation bar height as a Dp that composables can read from the composition, created
 * once when the class is initialized.
 */
package app.torvozo.mpvrx.ui.browser;

import androidx.compose.runtime.DynamicProvidableCompositionLocal;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.ui.unit.Dp;

public abstract class MainScreenKt {
    public static final ProvidableCompositionLocal<Dp> LocalNavigationBarHeight;

    static {
        MainScreen$$ExternalSyntheticLambda6 lambda = new MainScreen$$ExternalSyntheticLambda6(16);
        // Readers recompose only when a newly provided height is not equal to the current one.
        LocalNavigationBarHeight = new DynamicProvidableCompositionLocal(SnapshotStateKt.structuralEqualityPolicy(), lambda);
    }
}
