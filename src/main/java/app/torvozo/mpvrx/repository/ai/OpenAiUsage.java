/*
 * Immutable pair of prompt and completion token counts, built from decoded values and a presence
 * mask, with equality, hashing and text form covering both counts.
 */
package app.torvozo.mpvrx.repository.ai;

import kotlinx.serialization.Serializable;

@Serializable(with = OpenAiUsageSerializer.class)
public final class OpenAiUsage {
    public final int completionTokens;
    public final int promptTokens;
    public static final OpenAiUsage$Companion Companion = new OpenAiUsage$Companion();

    // The first argument is the mask of fields present in the decoded input.
    public OpenAiUsage(int i, int promptTokens, int completionTokens) {
        // Bit 1 guards promptTokens and bit 2 guards completionTokens; a clear bit stores 0
        // whatever value was passed, so mask 2 with arguments 5 and 9 yields promptTokens 0 and
        // completionTokens 9.
        if ((i & 1) == 0) {
            this.promptTokens = 0;
        } else {
            this.promptTokens = promptTokens;
        }
        if ((i & 2) == 0) {
            this.completionTokens = 0;
        } else {
            this.completionTokens = completionTokens;
        }
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OpenAiUsage)) {
            return false;
        }
        OpenAiUsage openAiUsage = (OpenAiUsage) other;
        return this.promptTokens == openAiUsage.promptTokens && this.completionTokens == openAiUsage.completionTokens;
    }

    public final int hashCode() {
        // The prompt count is multiplied by 31 and the completion count added, so counts 3 and 4
        // hash to 97.
        return (Integer.hashCode(this.promptTokens) * 31) + Integer.hashCode(this.completionTokens);
    }

    public final String toString() {
        return "OpenAiUsage(promptTokens=" + this.promptTokens + ", completionTokens=" + this.completionTokens + ")";
    }
}
