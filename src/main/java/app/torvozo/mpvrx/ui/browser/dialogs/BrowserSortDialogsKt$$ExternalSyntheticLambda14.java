/*
 * Writes one AppearancePreferences field from a Boolean, Float, Integer or AppTheme argument, with
 * classId choosing both the field and the conversion. Selectors 0 to 3 all write
 * unlimitedNameLines, and 5 and 6 both round a Float to a whole day count. Selector 8 maps an
 * index to a DarkMode constant, and every value other than 0 to 10 writes
 * hidePlayerButtonsBackground. Each call returns Unit.
 */
package app.torvozo.mpvrx.ui.browser.dialogs;

import app.torvozo.mpvrx.preferences.AppearancePreferences;
import app.torvozo.mpvrx.ui.theme.AppTheme;
import app.torvozo.mpvrx.ui.theme.DarkMode;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.math.MathKt;

public final /* synthetic */ class BrowserSortDialogsKt$$ExternalSyntheticLambda14 implements Function1 {
    public final /* synthetic */ int classId;
    public final /* synthetic */ AppearancePreferences preferences;

    public /* synthetic */ BrowserSortDialogsKt$$ExternalSyntheticLambda14(AppearancePreferences appearancePreferences, int i) {
        this.classId = i;
        this.preferences = appearancePreferences;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.classId;
        Unit unit = Unit.INSTANCE;
        AppearancePreferences appearancePreferences = this.preferences;
        switch (i) {
            case 0:
                Boolean bool = (Boolean) obj;
                // Null check: a null argument throws NullPointerException before the write. The
                // same guard precedes each Boolean and theme write below.
                bool.getClass();
                appearancePreferences.unlimitedNameLines.set(bool);
                return unit;
            case 1:
                Boolean bool2 = (Boolean) obj;
                bool2.getClass();
                appearancePreferences.unlimitedNameLines.set(bool2);
                return unit;
            case 2:
                Boolean bool3 = (Boolean) obj;
                bool3.getClass();
                appearancePreferences.unlimitedNameLines.set(bool3);
                return unit;
            case 3:
                Boolean bool4 = (Boolean) obj;
                bool4.getClass();
                appearancePreferences.unlimitedNameLines.set(bool4);
                return unit;
            case 4:
                Boolean bool5 = (Boolean) obj;
                bool5.getClass();
                appearancePreferences.showUnplayedOldVideoLabel.set(bool5);
                return unit;
            case 5:
                // roundToInt rounds to the nearest integer, for example 29.6f becomes 30 and 2.5f
                // becomes 3. A NaN throws IllegalArgumentException, and a null argument throws on
                // unboxing.
                appearancePreferences.unplayedOldVideoDays.set(Integer.valueOf(MathKt.roundToInt(((Float) obj).floatValue())));
                return unit;
            case 6:
                appearancePreferences.unplayedOldVideoDays.set(Integer.valueOf(MathKt.roundToInt(((Float) obj).floatValue())));
                return unit;
            case 7:
                Boolean bool6 = (Boolean) obj;
                bool6.getClass();
                appearancePreferences.showNetworkThumbnails.set(bool6);
                return unit;
            case 8:
                // The Integer is a position in DarkMode.getEntries(), which follows the
                // declaration order of the constants. A negative or too-large index throws
                // IndexOutOfBoundsException and stores nothing.
                appearancePreferences.darkMode.set(DarkMode.getEntries().get(((Integer) obj).intValue()));
                return unit;
            case 9:
                AppTheme appTheme = (AppTheme) obj;
                appTheme.getClass();
                appearancePreferences.appTheme.set(appTheme);
                return unit;
            case 10:
                Boolean bool7 = (Boolean) obj;
                bool7.getClass();
                appearancePreferences.amoledMode.set(bool7);
                return unit;
            default:
                Boolean bool8 = (Boolean) obj;
                bool8.getClass();
                appearancePreferences.hidePlayerButtonsBackground.set(bool8);
                return unit;
        }
    }
}
