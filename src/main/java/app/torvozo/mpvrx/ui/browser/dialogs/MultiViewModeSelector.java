/*
 * A value holder for a list of view-mode options, compared and hashed by that list alone.
 */
package app.torvozo.mpvrx.ui.browser.dialogs;

import java.util.List;

public final class MultiViewModeSelector {
    public final List options;

    public MultiViewModeSelector(List options) {
        this.options = options;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MultiViewModeSelector)) {
            return false;
        }
        MultiViewModeSelector multiViewModeSelector = (MultiViewModeSelector) obj;
        return this.options.equals(multiViewModeSelector.options);
    }

    @Override
    public final int hashCode() {
        // Equal option lists give equal hashes, matching equals; the constant only shifts the
        // value.
        return this.options.hashCode() - 1364859518;
    }

    @Override
    public final String toString() {
        // The label View Mode is fixed text here, not a stored field.
        return "MultiViewModeSelector(label=View Mode, options=" + this.options + ")";
    }
}
