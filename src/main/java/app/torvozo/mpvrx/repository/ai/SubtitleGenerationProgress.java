/*
 * Immutable value pairing a stage text with a float progress amount; equality, hashing and text
 * form use both fields.
 */
package app.torvozo.mpvrx.repository.ai;

public final class SubtitleGenerationProgress {
    public final float progress;
    public final String stage;

    /**
     * The constructor takes stage first and progress second; equals and hashCode call methods on
     * stage, so a null stage makes them throw.
     */
    public SubtitleGenerationProgress(String stage, float progress) {
        this.progress = progress;
        this.stage = stage;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SubtitleGenerationProgress)) {
            return false;
        }
        SubtitleGenerationProgress subtitleGenerationProgress = (SubtitleGenerationProgress) other;
        // Float.compare treats NaN as equal to NaN and separates 0.0f from -0.0f, which keeps
        // equals in line with Float.hashCode.
        return Float.compare(this.progress, subtitleGenerationProgress.progress) == 0 && this.stage.equals(subtitleGenerationProgress.stage);
    }

    public final int hashCode() {
        int iHashCode = Float.hashCode(this.progress) * 31;
        return iHashCode + this.stage.hashCode();
    }

    public final String toString() {
        return "SubtitleGenerationProgress(progress=" + this.progress + ", stage=" + this.stage + ")";
    }
}
