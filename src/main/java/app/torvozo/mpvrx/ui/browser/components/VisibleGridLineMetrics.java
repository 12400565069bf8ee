/*
 * Immutable value holding three ints: an index, an offset in pixels and a size in pixels.
 * Equality, hashing and the text form are all computed from exactly these three fields, so two
 * instances built from the same numbers are interchangeable.
 */
package app.torvozo.mpvrx.ui.browser.components;

import androidx.collection.IntIntPair$$ExternalSyntheticOutline0;
import androidx.compose.ui.input.key.Key$$ExternalSyntheticOutline0;

public final class VisibleGridLineMetrics {
    public final int index;
    public final int offsetPx;
    public final int sizePx;

    /**
     * Stores the three values as given, with no range checks, so negative or zero offsets and
     * sizes are accepted unchanged.
     */
    public VisibleGridLineMetrics(int index, int offsetPx, int sizePx) {
        this.index = index;
        this.offsetPx = offsetPx;
        this.sizePx = sizePx;
    }

    @Override
    public final boolean equals(Object other) {
        // Same reference short-circuits. Otherwise the fields are compared in order index,
        // offsetPx, sizePx, and the first difference returns false.
        if (this == other) {
            return true;
        }
        if (!(other instanceof VisibleGridLineMetrics)) {
            return false;
        }
        VisibleGridLineMetrics visibleGridLineMetrics = (VisibleGridLineMetrics) other;
        if (this.index != visibleGridLineMetrics.index) {
            return false;
        }
        if (this.offsetPx != visibleGridLineMetrics.offsetPx) {
            return false;
        }
        return this.sizePx == visibleGridLineMetrics.sizePx;
    }

    @Override
    public final int hashCode() {
        // Mixes the three field hashes in order index, offsetPx, sizePx, passing 31 as the
        // multiplier. It reads only the fields that equals compares, so equal instances always
        // hash alike.
        return Integer.hashCode(this.sizePx) + IntIntPair$$ExternalSyntheticOutline0.m(this.offsetPx, Integer.hashCode(this.index) * 31, 31);
    }

    @Override
    public final String toString() {
        // Hands the label fragments and the three field values to helpers that join them into one
        // bracketed description.
        return Key$$ExternalSyntheticOutline0.m(")", IntIntPair$$ExternalSyntheticOutline0.m_2(this.index, this.offsetPx, "VisibleGridLineMetrics(index=", ", offsetPx=", ", sizePx="), this.sizePx);
    }
}
