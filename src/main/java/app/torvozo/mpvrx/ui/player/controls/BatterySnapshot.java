/*
 * Holds four battery readings as ready-to-show strings in an immutable value object. Two snapshots
 * with the same text are equal and hash alike, and toString lists every field by name.
 */
package app.torvozo.mpvrx.ui.player.controls;

import androidx.compose.ui.input.key.Key$$ExternalSyntheticOutline0;

public final class BatterySnapshot {
    public final String percentageText;
    public final String rateText;
    public final String wattsText;
    public final String tempText;

    /**
     * Every argument must be non-null, because equals and hashCode call methods on each field
     * directly.
     */
    public BatterySnapshot(String percentageText, String rateText, String wattsText, String tempText) {
        this.percentageText = percentageText;
        this.rateText = rateText;
        this.wattsText = wattsText;
        this.tempText = tempText;
    }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (o instanceof BatterySnapshot) {
                BatterySnapshot snapshot = (BatterySnapshot) o;
                if (this.percentageText.equals(snapshot.percentageText) &&
                        this.rateText.equals(snapshot.rateText) &&
                        this.wattsText.equals(snapshot.wattsText) &&
                        this.tempText.equals(snapshot.tempText)) {
                    return true;
                }
                return false;
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Passes percentageText, rateText and wattsText, in that order, through helper calls along
        // with 31, then adds tempText's own hash. A field added to equals must also be added here,
        // so equal snapshots keep equal hashes.
        return this.tempText.hashCode() + Key$$ExternalSyntheticOutline0.m(Key$$ExternalSyntheticOutline0.m(this.percentageText.hashCode() * 31, 31, this.rateText), 31, this.wattsText);
    }

    @Override
    public final String toString() {
        return Key$$ExternalSyntheticOutline0.m(Key$$ExternalSyntheticOutline0.m("BatterySnapshot(percentageText=",
                this.percentageText, ", rateText=", this.rateText, ", wattsText="), this.wattsText, ", tempText=",
                this.tempText, ")");
    }
}
