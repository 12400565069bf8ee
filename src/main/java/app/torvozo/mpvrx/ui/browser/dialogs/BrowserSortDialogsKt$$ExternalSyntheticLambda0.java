/*
 * Turns an Integer column count into a stored grid-column preference. The folder or video setting
 * is chosen by classId, and the landscape or portrait variant by the captured flag. The
 * constructor captures the flag, the BrowserPreferences instance and the selector once, and each
 * invoke call then writes exactly one preference and returns Unit.
 */
package app.torvozo.mpvrx.ui.browser.dialogs;

import app.torvozo.mpvrx.preferences.BrowserPreferences;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final /* synthetic */ class BrowserSortDialogsKt$$ExternalSyntheticLambda0 implements Function1 {
    /**
     * Selects the branch in invoke: 0 and 1 both write folder column counts, while 2 and any other
     * value write video column counts.
     */
    public final /* synthetic */ int classId;
    /**
     * True routes the count to the landscape preference and false to the portrait one, in every
     * branch.
     */
    public final /* synthetic */ boolean landscape;
    public final /* synthetic */ BrowserPreferences preferences;

    public /* synthetic */ BrowserSortDialogsKt$$ExternalSyntheticLambda0(boolean z, BrowserPreferences browserPreferences, int i) {
        this.classId = i;
        this.landscape = z;
        this.preferences = browserPreferences;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.classId;
        Unit unit = Unit.INSTANCE;
        BrowserPreferences preferences = this.preferences;
        boolean z = this.landscape;
        Integer num = (Integer) obj;
        // Null check: a null count throws NullPointerException before any preference is written.
        num.getClass();
        switch (i) {
            case 0:
                if (z) {
                    preferences.folderGridColumnsLandscape.set(num);
                } else {
                    preferences.folderGridColumnsPortrait.set(num);
                }
                return unit;
            case 1:
                if (z) {
                    preferences.folderGridColumnsLandscape.set(num);
                } else {
                    preferences.folderGridColumnsPortrait.set(num);
                }
                return unit;
            case 2:
                if (z) {
                    preferences.videoGridColumnsLandscape.set(num);
                } else {
                    preferences.videoGridColumnsPortrait.set(num);
                }
                return unit;
            default:
                if (z) {
                    preferences.videoGridColumnsLandscape.set(num);
                } else {
                    preferences.videoGridColumnsPortrait.set(num);
                }
                return unit;
        }
    }
}
