/*
 * Immutable pair of prompt and completion token counts, built from decoded values plus a presence
 * mask, with equality, hashing and text form over both counts.
 */
package app.torvozo.mpvrx.repository.ai;

import kotlinx.serialization.Serializable;

@Serializable(with = GroqUsageSerializer.class)
public final class GroqUsage {
    public final int completionTokens;
    public final int promptTokens;
    public static final GroqUsage$Companion Companion = new GroqUsage$Companion();

    // The first argument is the mask of fields present in the decoded input.
    public GroqUsage(int i, int promptTokens, int completionTokens) {
        // Bit 1 governs promptTokens and bit 2 governs completionTokens; a cleared bit stores 0
        // and ignores the passed value, so mask 1 with arguments 5 and 9 gives promptTokens 5 and
        // completionTokens 0.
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
        if (!(other instanceof GroqUsage)) {
            return false;
        }
        GroqUsage groqUsage = (GroqUsage) other;
        return this.promptTokens == groqUsage.promptTokens && this.completionTokens == groqUsage.completionTokens;
    }

    public final int hashCode() {
        // The prompt count times 31 plus the completion count, so counts 5 and 9 hash to 164.
        return (Integer.hashCode(this.promptTokens) * 31) + Integer.hashCode(this.completionTokens);
    }

    public final String toString() {
        return "GroqUsage(promptTokens=" + this.promptTokens + ", completionTokens=" + this.completionTokens + ")";
    }
}
