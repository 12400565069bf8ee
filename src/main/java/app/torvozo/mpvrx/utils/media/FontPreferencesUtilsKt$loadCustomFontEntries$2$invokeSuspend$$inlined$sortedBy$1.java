/*
 * Comparator that sorts custom font entries by family name in natural string order.
 */
package app.torvozo.mpvrx.utils.media;

import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;

/** Orders custom font entries by family name. */
public final class FontPreferencesUtilsKt$loadCustomFontEntries$2$invokeSuspend$$inlined$sortedBy$1
        implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        String firstFamily = ((CustomFontEntry) first).familyName;
        String secondFamily = ((CustomFontEntry) second).familyName;
        // compareValues puts a null family name before any non-null one and treats two nulls as
        // equal, so entries without a name sort first.
        int compareValues = ComparisonsKt.compareValues(firstFamily, secondFamily);
        return compareValues;
    }
}
