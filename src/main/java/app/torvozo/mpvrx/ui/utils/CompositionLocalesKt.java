/*
 * Declares the composition local that carries the back stack down the UI tree, created once in the
 * static initializer.
 */
package app.torvozo.mpvrx.ui.utils;

import androidx.compose.runtime.DynamicProvidableCompositionLocal;
import androidx.compose.runtime.SnapshotStateKt;

import coil3.disk.UtilsKt$$ExternalSyntheticLambda0;

public abstract class CompositionLocalesKt {
    public static final DynamicProvidableCompositionLocal LocalBackStack;

    static {
        // Shared lambda class; variant 13 supplies the default back stack.
        UtilsKt$$ExternalSyntheticLambda0 lambda = new UtilsKt$$ExternalSyntheticLambda0(13);
        // Uses structural equality, so providing an equal back stack again does not invalidate
        // readers.
        LocalBackStack = new DynamicProvidableCompositionLocal(SnapshotStateKt.structuralEqualityPolicy(), lambda);
    }
}
