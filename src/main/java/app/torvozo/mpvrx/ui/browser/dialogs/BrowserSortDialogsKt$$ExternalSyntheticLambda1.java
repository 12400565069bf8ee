/*
 * Applies one Boolean or String choice from browser settings controls to a field of the captured
 * BrowserPreferences, with classId picking the field. Most branches store the Boolean as is.
 * Branches 1 and 12 translate it to a MediaLayoutMode and 25 to a SortOrder, and 24 resolves a
 * String to a FolderSortType by display name. Several selectors write the same field, so more than
 * one control can drive one setting. Each call returns Unit after at most one write; branch 24 may
 * write nothing.
 */
package app.torvozo.mpvrx.ui.browser.dialogs;

import app.torvozo.mpvrx.preferences.BrowserPreferences;
import app.torvozo.mpvrx.preferences.FolderSortType;
import app.torvozo.mpvrx.preferences.MediaLayoutMode;
import app.torvozo.mpvrx.preferences.SortOrder;

import java.util.Iterator;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final /* synthetic */ class BrowserSortDialogsKt$$ExternalSyntheticLambda1 implements Function1 {
    /**
     * Fixed at construction. Values 0 to 28 pick a named branch, and any other value falls to the
     * default, which writes showDurationField just as selector 15 does.
     */
    public final /* synthetic */ int classId;
    public final /* synthetic */ BrowserPreferences preferences;

    public /* synthetic */ BrowserSortDialogsKt$$ExternalSyntheticLambda1(BrowserPreferences browserPreferences, int i) {
        this.classId = i;
        this.preferences = browserPreferences;
    }

    @Override
    public final Object invoke(Object obj) {
        FolderSortType folderSortType;
        int i = this.classId;
        // Both layout modes are read before the switch so branches 1 and 12 can pick between them
        // with a single conditional.
        MediaLayoutMode mediaLayoutMode = MediaLayoutMode.GRID;
        MediaLayoutMode mediaLayoutMode2 = MediaLayoutMode.LIST;
        Unit unit = Unit.INSTANCE;
        BrowserPreferences browserPreferences = this.preferences;
        switch (i) {
            case 0:
                Boolean bool = (Boolean) obj;
                // getClass() serves as a null check: a null Boolean throws NullPointerException
                // and leaves the preference untouched. The same guard precedes every plain Boolean
                // write below.
                bool.getClass();
                browserPreferences.showTotalSizeChip.set(bool);
                return unit;
            case 1:
                // A true argument stores LIST and false stores GRID; unboxing a null Boolean
                // throws NullPointerException instead of writing.
                browserPreferences.mediaLayoutMode.set(((Boolean) obj).booleanValue() ? mediaLayoutMode2 : mediaLayoutMode);
                return unit;
            case 2:
                Boolean bool2 = (Boolean) obj;
                bool2.getClass();
                browserPreferences.showFolderPath.set(bool2);
                return unit;
            case 3:
                Boolean bool3 = (Boolean) obj;
                bool3.getClass();
                browserPreferences.showTotalVideosChip.set(bool3);
                return unit;
            case 4:
                Boolean bool4 = (Boolean) obj;
                bool4.getClass();
                browserPreferences.showTotalDurationChip.set(bool4);
                return unit;
            case 5:
                Boolean bool5 = (Boolean) obj;
                bool5.getClass();
                browserPreferences.showSizeChip.set(bool5);
                return unit;
            case 6:
                Boolean bool6 = (Boolean) obj;
                bool6.getClass();
                browserPreferences.showResolutionChip.set(bool6);
                return unit;
            case 7:
                Boolean bool7 = (Boolean) obj;
                bool7.getClass();
                browserPreferences.showFramerateInResolution.set(bool7);
                return unit;
            case 8:
                Boolean bool8 = (Boolean) obj;
                bool8.getClass();
                browserPreferences.showDateChip.set(bool8);
                return unit;
            case 9:
                Boolean bool9 = (Boolean) obj;
                bool9.getClass();
                browserPreferences.showProgressBar.set(bool9);
                return unit;
            case 10:
                Boolean bool10 = (Boolean) obj;
                bool10.getClass();
                browserPreferences.centerGridTitles.set(bool10);
                return unit;
            case 11:
                Boolean bool11 = (Boolean) obj;
                bool11.getClass();
                // Selector 11 writes showDateChip exactly as selector 8 does, so both controls
                // share one setting.
                browserPreferences.showDateChip.set(bool11);
                return unit;
            case 12:
                // Same mapping as selector 1: true gives LIST, false gives GRID.
                browserPreferences.mediaLayoutMode.set(((Boolean) obj).booleanValue() ? mediaLayoutMode2 : mediaLayoutMode);
                return unit;
            case 13:
                Boolean bool12 = (Boolean) obj;
                bool12.getClass();
                browserPreferences.showVideoThumbnails.set(bool12);
                return unit;
            case 14:
                Boolean bool13 = (Boolean) obj;
                bool13.getClass();
                browserPreferences.showExtensionField.set(bool13);
                return unit;
            case 15:
                Boolean bool14 = (Boolean) obj;
                bool14.getClass();
                browserPreferences.showDurationField.set(bool14);
                return unit;
            case 16:
                Boolean bool15 = (Boolean) obj;
                bool15.getClass();
                browserPreferences.showSubtitleIndicator.set(bool15);
                return unit;
            case 17:
                Boolean bool16 = (Boolean) obj;
                bool16.getClass();
                browserPreferences.showFolderThumbnails.set(bool16);
                return unit;
            case 18:
                Boolean bool17 = (Boolean) obj;
                bool17.getClass();
                // Selector 18 writes showTotalSizeChip, the same field as selector 0.
                browserPreferences.showTotalSizeChip.set(bool17);
                return unit;
            case 19:
                Boolean bool18 = (Boolean) obj;
                bool18.getClass();
                browserPreferences.showSizeChip.set(bool18);
                return unit;
            case 20:
                Boolean bool19 = (Boolean) obj;
                bool19.getClass();
                browserPreferences.showResolutionChip.set(bool19);
                return unit;
            case 21:
                Boolean bool20 = (Boolean) obj;
                bool20.getClass();
                browserPreferences.showFramerateInResolution.set(bool20);
                return unit;
            case 22:
                Boolean bool21 = (Boolean) obj;
                bool21.getClass();
                browserPreferences.showSubtitleIndicator.set(bool21);
                return unit;
            case 23:
                Boolean bool22 = (Boolean) obj;
                bool22.getClass();
                browserPreferences.showProgressBar.set(bool22);
                return unit;
            case 24:
                String str = (String) obj;
                // The display name must be non-null; a null String throws before the search
                // starts.
                str.getClass();
                // Scans every FolderSortType constant in declaration order and compares with
                // String.equals, so the text must match a display name exactly, including case and
                // spacing.
                Iterator it = FolderSortType.getEntries().iterator();
                // First sort type whose display name matches, or null
                while (true) {
                    if (!it.hasNext()) {
                        folderSortType = null;
                        break;
                    }
                    Object next = it.next();
                    if (((FolderSortType) next).getDisplayName().equals(str)) {
                        folderSortType = (FolderSortType) next;
                        break;
                    }
                }
                // A string that matches no constant leaves folderSortType unchanged rather than
                // clearing or resetting it.
                if (folderSortType != null) {
                    browserPreferences.folderSortType.set(folderSortType);
                }
                return unit;
            case 25:
                // True stores Ascending and false stores Descending; a null argument throws on
                // unboxing.
                browserPreferences.folderSortOrder.set(((Boolean) obj).booleanValue() ? SortOrder.Ascending : SortOrder.Descending);
                return unit;
            case 26:
                Boolean bool23 = (Boolean) obj;
                bool23.getClass();
                // Selector 26 writes centerGridTitles, the same field as selector 10.
                browserPreferences.centerGridTitles.set(bool23);
                return unit;
            case 27:
                Boolean bool24 = (Boolean) obj;
                bool24.getClass();
                browserPreferences.showVideoThumbnails.set(bool24);
                return unit;
            case 28:
                Boolean bool25 = (Boolean) obj;
                bool25.getClass();
                browserPreferences.showExtensionField.set(bool25);
                return unit;
            // Reached for selector 29 and for any value outside 0 to 28.
            default:
                Boolean bool26 = (Boolean) obj;
                bool26.getClass();
                browserPreferences.showDurationField.set(bool26);
                return unit;
        }
    }
}
