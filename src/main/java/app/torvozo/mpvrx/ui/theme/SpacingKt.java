/*
 * Holds the composition local through which composables read the spacing scale, with a default
 * supplied by a shared lambda when no provider is present.
 */
package app.torvozo.mpvrx.ui.theme;

import androidx.compose.runtime.DynamicProvidableCompositionLocal;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.GapComposer;

import coil3.disk.UtilsKt$$ExternalSyntheticLambda0;

public abstract class SpacingKt {
    public static final DynamicProvidableCompositionLocal LocalSpacing;

    static {
        // Shared lambda class; variant 10 supplies the default Spacing.
        UtilsKt$$ExternalSyntheticLambda0 lambda = new UtilsKt$$ExternalSyntheticLambda0(10);
        // Structural equality means readers are only invalidated when a newly provided value is
        // not equal to the previous one.
        LocalSpacing = new DynamicProvidableCompositionLocal(SnapshotStateKt.structuralEqualityPolicy(), lambda);
    }

    public static final Spacing getSpacing(GapComposer composer) {
        // Reads the nearest provided value through the composer; the cast fails if a provider
        // supplied something other than a Spacing.
        Spacing spacing = (Spacing) composer.consume(LocalSpacing);
        return spacing;
    }
}
