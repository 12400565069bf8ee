/*
 * Value object for the spacing scale, whose values are fixed constants rather than fields, so its
 * equality, hash and text form never depend on instance state. equals, hashCode and toString each
 * work only from the eight literal dp values.
 */
package app.torvozo.mpvrx.ui.theme;

import androidx.collection.IntIntPair$$ExternalSyntheticOutline0;
import app.torvozo.mpvrx.compat.Dp;

/**
 * Fixed spacing scale in dp: extraSmall 4, smaller 8, small 12, medium 16,
 * large 24, larger 32, extraLarge 48, largest 64.
 */
public final class Spacing {
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Accepts any Spacing instance and then compares each scale constant with itself, so the
        // outcome cannot differ between two instances.
        return (obj instanceof Spacing) && Dp.equals_impl0(4.0F, 4.0F) && Dp.equals_impl0(8.0F, 8.0F) && Dp.equals_impl0(12.0F, 12.0F) && Dp.equals_impl0(16.0F, 16.0F) && Dp.equals_impl0(24.0F, 24.0F) && Dp.equals_impl0(32.0F, 32.0F) && Dp.equals_impl0(48.0F, 48.0F) && Dp.equals_impl0(64.0F, 64.0F);
    }

    @Override
    public final int hashCode() {
        // The hash is built from the literal constants alone, starting from the 4 dp value's hash
        // times 31, so all instances share one hash.
        int hash = IntIntPair$$ExternalSyntheticOutline0.m(48.0F,
                IntIntPair$$ExternalSyntheticOutline0.m(32.0F,
                IntIntPair$$ExternalSyntheticOutline0.m(24.0F,
                IntIntPair$$ExternalSyntheticOutline0.m(16.0F,
                IntIntPair$$ExternalSyntheticOutline0.m(12.0F,
                IntIntPair$$ExternalSyntheticOutline0.m(8.0F, Float.hashCode(4.0F) * 31, 31), 31), 31), 31), 31), 31);
        return Float.hashCode(64.0F) + hash;
    }

    @Override
    public final String toString() {
        String extraSmall = Dp.toString_impl(4.0F);
        String smaller = Dp.toString_impl(8.0F);
        String small = Dp.toString_impl(12.0F);
        String medium = Dp.toString_impl(16.0F);
        String large = Dp.toString_impl(24.0F);
        String larger = Dp.toString_impl(32.0F);
        String extraLarge = Dp.toString_impl(48.0F);
        String largest = Dp.toString_impl(64.0F);
        // Lists the values in scale order from smallest to largest, each formatted by
        // Dp.toString_impl.
        String result = "Spacing(extraSmall=" + extraSmall + ", smaller=" + smaller + ", small=" + small + ", medium=" + medium + ", large=" + large + ", larger=" + larger + ", extraLarge=" + extraLarge + ", largest=" + largest + ")";
        return result;
    }
}
