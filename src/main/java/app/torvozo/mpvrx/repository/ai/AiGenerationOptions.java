/*
 * Immutable value pairing a token limit with a sampling temperature; equality, hashing and text
 * form are built from both fields.
 */
package app.torvozo.mpvrx.repository.ai;

public final class AiGenerationOptions {
    public final int maxTokens;
    public final double temperature;

    /**
     * The constructor takes temperature first and maxTokens second, the reverse of the order used
     * in the fields and in toString.
     */
    public AiGenerationOptions(double temperature, int maxTokens) {
        this.maxTokens = maxTokens;
        this.temperature = temperature;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AiGenerationOptions)) {
            return false;
        }
        AiGenerationOptions aiGenerationOptions = (AiGenerationOptions) other;
        // Double.compare treats NaN as equal to NaN and tells 0.0 apart from -0.0, unlike ==,
        // which keeps equals consistent with Double.hashCode.
        return this.maxTokens == aiGenerationOptions.maxTokens && Double.compare(this.temperature, aiGenerationOptions.temperature) == 0;
    }

    public final int hashCode() {
        int iHashCode = Integer.hashCode(this.maxTokens) * 31;
        double d = this.temperature;
        return iHashCode + Double.hashCode(d);
    }

    public final String toString() {
        return "AiGenerationOptions(maxTokens=" + this.maxTokens + ", temperature=" + this.temperature + ")";
    }
}
