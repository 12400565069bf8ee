package app.torvozo.mpvrx.repository.ai;

/**
 * Four constants, each with a display label and a sort weight running from 0 to 3 in declaration
 * order, so sorting by weight keeps the declared order.
 */
public enum LocalModelTier {
    FASTEST(0, "Fastest output"),
    BALANCED(1, "Best balanced"),
    MULTILINGUAL(2, "Best translation"),
    UTILITY(3, "Utility only");

    public final String label;
    public final int sortWeight;

    private LocalModelTier(int sortWeight, String label) {
        this.label = label;
        this.sortWeight = sortWeight;
    }
}
