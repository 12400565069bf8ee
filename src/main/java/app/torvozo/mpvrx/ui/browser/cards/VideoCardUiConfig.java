/*
 * Immutable set of display switches for a video card, plus one day count, with value-based
 * equality so configs built from the same settings compare and hash alike. Every field is final
 * and set only by the constructor, and equals, hashCode and toString each cover all eleven fields
 * in declaration order.
 */
package app.torvozo.mpvrx.ui.browser.cards;

public final class VideoCardUiConfig {
    public final boolean unlimitedNameLines;
    public final boolean showThumbnails;
    public final boolean showSizeChip;
    public final boolean showResolutionChip;
    public final boolean showFramerateInResolution;
    public final boolean showProgressBar;
    public final boolean showDateChip;
    public final boolean showUnplayedOldVideoLabel;
    /**
     * This is the only non-boolean field, and the constructor stores any int, including zero or
     * negative values, with no range check.
     */
    public final int unplayedOldVideoDays;
    public final boolean showExtensionField;
    public final boolean showDurationField;

    /**
     * Arguments are stored exactly as given, by position; since most are booleans in a row,
     * swapping two of them at a call site still compiles.
     */
    public VideoCardUiConfig(boolean unlimitedNameLines, boolean showThumbnails, boolean showSizeChip,
                             boolean showResolutionChip, boolean showFramerateInResolution, boolean showProgressBar,
                             boolean showDateChip, boolean showUnplayedOldVideoLabel, int unplayedOldVideoDays,
                             boolean showExtensionField, boolean showDurationField) {
        this.unlimitedNameLines = unlimitedNameLines;
        this.showThumbnails = showThumbnails;
        this.showSizeChip = showSizeChip;
        this.showResolutionChip = showResolutionChip;
        this.showFramerateInResolution = showFramerateInResolution;
        this.showProgressBar = showProgressBar;
        this.showDateChip = showDateChip;
        this.showUnplayedOldVideoLabel = showUnplayedOldVideoLabel;
        this.unplayedOldVideoDays = unplayedOldVideoDays;
        this.showExtensionField = showExtensionField;
        this.showDurationField = showDurationField;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The instanceof test also rejects null, so equals(null) returns false; the class is
        // final, so no subclass can break symmetry.
        if (!(o instanceof VideoCardUiConfig)) return false;

        VideoCardUiConfig that = (VideoCardUiConfig) o;

        // Fields are compared in declaration order, and the first mismatch returns false.
        if (unlimitedNameLines != that.unlimitedNameLines) return false;
        if (showThumbnails != that.showThumbnails) return false;
        if (showSizeChip != that.showSizeChip) return false;
        if (showResolutionChip != that.showResolutionChip) return false;
        if (showFramerateInResolution != that.showFramerateInResolution) return false;
        if (showProgressBar != that.showProgressBar) return false;
        if (showDateChip != that.showDateChip) return false;
        if (showUnplayedOldVideoLabel != that.showUnplayedOldVideoLabel) return false;
        if (unplayedOldVideoDays != that.unplayedOldVideoDays) return false;
        if (showExtensionField != that.showExtensionField) return false;
        return showDurationField == that.showDurationField;
    }

    @Override
    public int hashCode() {
        // This is the usual fold with multiplier 31, where Boolean.hashCode gives 1231 for true
        // and 1237 for false; for example, two configs differing only in showThumbnails have
        // hashes that differ by 6 times 31 to the ninth power, with int wraparound. Any new field
        // must be added here and in equals together.
        int result = Boolean.hashCode(unlimitedNameLines);
        result = 31 * result + Boolean.hashCode(showThumbnails);
        result = 31 * result + Boolean.hashCode(showSizeChip);
        result = 31 * result + Boolean.hashCode(showResolutionChip);
        result = 31 * result + Boolean.hashCode(showFramerateInResolution);
        result = 31 * result + Boolean.hashCode(showProgressBar);
        result = 31 * result + Boolean.hashCode(showDateChip);
        result = 31 * result + Boolean.hashCode(showUnplayedOldVideoLabel);
        // The day count is added as its raw int value, negatives included.
        result = 31 * result + unplayedOldVideoDays;
        result = 31 * result + Boolean.hashCode(showExtensionField);
        result = 31 * result + Boolean.hashCode(showDurationField);
        return result;
    }

    @Override
    public String toString() {
        // Every field is listed as name=value in declaration order, e.g.
        // VideoCardUiConfig(unlimitedNameLines=false, showThumbnails=true, ...).
        return "VideoCardUiConfig(unlimitedNameLines=" + unlimitedNameLines
                + ", showThumbnails=" + showThumbnails
                + ", showSizeChip=" + showSizeChip
                + ", showResolutionChip=" + showResolutionChip
                + ", showFramerateInResolution=" + showFramerateInResolution
                + ", showProgressBar=" + showProgressBar
                + ", showDateChip=" + showDateChip
                + ", showUnplayedOldVideoLabel=" + showUnplayedOldVideoLabel
                + ", unplayedOldVideoDays=" + unplayedOldVideoDays
                + ", showExtensionField=" + showExtensionField
                + ", showDurationField=" + showDurationField
                + ")";
    }
}
