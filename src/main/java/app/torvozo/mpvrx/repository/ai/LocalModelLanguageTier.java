/*
 * Four constants, each holding a fixed display label that is set through the private constructor.
 */
package app.torvozo.mpvrx.repository.ai;

public enum LocalModelLanguageTier {
    BROAD("Broad multilingual"),
    TARGETED("Targeted languages"),
    LIMITED("Limited multilingual"),
    UTILITY("Not for translation");

    public final String label;

    private LocalModelLanguageTier(String label) {
        this.label = label;
    }
}
