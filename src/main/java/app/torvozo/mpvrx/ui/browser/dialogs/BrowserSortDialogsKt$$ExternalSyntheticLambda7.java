/*
 * A two-argument callback whose classId picks one of thirty behaviours. Three branches map a sort
 * type's display name plus a Boolean to a pair of short direction labels. Branch 18 delegates to
 * SortDialogKt.EmptyPlaylistsMessage. The remaining branches are composable content blocks that
 * each draw one icon or one line of text through the GapComposer passed as the first argument.
 * Those blocks share one shape: read the change flags from the second argument, ask
 * CompiledFormKt.shouldExecute whether to draw, and otherwise call skipToGroupEnd.
 */
package app.torvozo.mpvrx.ui.browser.dialogs;

import app.torvozo.mpvrx.compat.CompiledFormKt;

import app.torvozo.mpvrx.compat.OffsetKt;
import app.torvozo.mpvrx.compat.SizeKt;
import app.torvozo.mpvrx.compat.MaterialTheme;
import app.torvozo.mpvrx.compat.TextKt;
import androidx.compose.runtime.GapComposer;
import app.torvozo.mpvrx.compat.Updater;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.font.FontWeight;

import app.torvozo.mpvrx.R;
import app.torvozo.mpvrx.preferences.FolderSortType;
import app.torvozo.mpvrx.preferences.VideoSortType;
import app.torvozo.mpvrx.ui.icons.Icons$Default;
import app.torvozo.mpvrx.ui.icons.Icons$Filled;

import app.torvozo.mpvrx.compat.DecodeUtils;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final /* synthetic */ class BrowserSortDialogsKt$$ExternalSyntheticLambda7 implements Function2 {
    /**
     * Chooses the branch in invoke. It is final, so an instance always runs the same branch for
     * its whole life.
     */
    public final /* synthetic */ int classId;

    public /* synthetic */ BrowserSortDialogsKt$$ExternalSyntheticLambda7(int i) {
        this.classId = 18;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.classId;
        // The three folder sort constants are read once so branches 0 and 20 can compare their
        // display names against the incoming string.
        FolderSortType folderSortType = FolderSortType.Size;
        FolderSortType folderSortType2 = FolderSortType.Date;
        FolderSortType folderSortType3 = FolderSortType.Title;
        Modifier.Companion companion = Modifier.Companion;
        Unit unit = Unit.INSTANCE;
        switch (i) {
            case 0:
                String str = (String) obj;
                ((Boolean) obj2).getClass();
                str.getClass();
                // Chained equality checks pick the labels. For example, the Date display name
                // yields ("Oldest", "Newest"), and any name matching none of Title, Date or Size
                // yields the generic ("Asc", "Desc").
                return str.equals(folderSortType3.getDisplayName()) ? new Pair("A-Z", "Z-A") : str.equals(folderSortType2.getDisplayName()) ? new Pair("Oldest", "Newest") : str.equals(folderSortType.getDisplayName()) ? new Pair("Smallest", "Largest") : new Pair("Asc", "Desc");
            case 1:
                GapComposer gapComposer = (GapComposer) obj;
                // The second argument carries the caller's change flags. shouldExecute receives
                // bit 0 and whether the low two bits differ from 2.
                int flags = ((Integer) obj2).intValue();
                // When shouldExecute returns false, nothing is drawn and skipToGroupEnd is called
                // instead, so the composer moves past this block's group. Every composable branch
                // below follows the same pattern.
                if (CompiledFormKt.shouldExecute(gapComposer, flags & 1, (flags & 3) != 2)) {
                    // Draws the pinned-folder icon with padding of 6 and 4 and a size of 12, and
                    // no explicit tint.
                    DecodeUtils.Icon_ww6aTOc(Icons$Default.PushPin, "Pinned folder", SizeKt.size_3ABfNKs(OffsetKt.padding_VpY3zN4(companion, 6.0f, 4.0f), 12.0f), 0L, gapComposer, 438, 8);
                } else {
                    gapComposer.skipToGroupEnd();
                }
                return unit;
            case 2:
                GapComposer gapComposer2 = (GapComposer) obj;
                int flags2 = ((Integer) obj2).intValue();
                if (CompiledFormKt.shouldExecute(gapComposer2, flags2 & 1, (flags2 & 3) != 2)) {
                    // Edit icon with no modifier, tinted with the onSurfaceVariant color read from
                    // the theme through the current composer.
                    DecodeUtils.Icon_ww6aTOc(Icons$Filled.Edit, "Edit", null, MaterialTheme.onSurfaceVariant(gapComposer2), gapComposer2, 54, 4);
                } else {
                    gapComposer2.skipToGroupEnd();
                }
                return unit;
            case 3:
                GapComposer gapComposer3 = (GapComposer) obj;
                int flags3 = ((Integer) obj2).intValue();
                if (CompiledFormKt.shouldExecute(gapComposer3, flags3 & 1, (flags3 & 3) != 2)) {
                    // Delete icon tinted with the theme's error color, unlike the neutral tint of
                    // the edit icon in branch 2.
                    DecodeUtils.Icon_ww6aTOc(Icons$Filled.Delete, "Delete", null, MaterialTheme.error(gapComposer3), gapComposer3, 54, 4);
                } else {
                    gapComposer3.skipToGroupEnd();
                }
                return unit;
            case 4:
                GapComposer gapComposer4 = (GapComposer) obj;
                int flags4 = ((Integer) obj2).intValue();
                if (CompiledFormKt.shouldExecute(gapComposer4, flags4 & 1, (flags4 & 3) != 2)) {
                    // Only the localized select_all string is supplied; the remaining Text
                    // parameters are passed as null or zero.
                    TextKt.Text_Nvy7gAk(DecodeUtils.stringResource(R.string.select_all, gapComposer4), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, gapComposer4, 0, 0, 262142);
                } else {
                    gapComposer4.skipToGroupEnd();
                }
                return unit;
            case 5:
                GapComposer gapComposer5 = (GapComposer) obj;
                int flags5 = ((Integer) obj2).intValue();
                if (CompiledFormKt.shouldExecute(gapComposer5, flags5 & 1, (flags5 & 3) != 2)) {
                    // Same text call as branch 4, showing the invert_selection resource.
                    TextKt.Text_Nvy7gAk(DecodeUtils.stringResource(R.string.invert_selection, gapComposer5), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, gapComposer5, 0, 0, 262142);
                } else {
                    gapComposer5.skipToGroupEnd();
                }
                return unit;
            case 6:
                GapComposer gapComposer6 = (GapComposer) obj;
                int flags6 = ((Integer) obj2).intValue();
                if (CompiledFormKt.shouldExecute(gapComposer6, flags6 & 1, (flags6 & 3) != 2)) {
                    // Same text call as branch 4, showing the deselect_all resource.
                    TextKt.Text_Nvy7gAk(DecodeUtils.stringResource(R.string.deselect_all, gapComposer6), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, gapComposer6, 0, 0, 262142);
                } else {
                    gapComposer6.skipToGroupEnd();
                }
                return unit;
            case 7:
                GapComposer gapComposer7 = (GapComposer) obj;
                int flags7 = ((Integer) obj2).intValue();
                if (CompiledFormKt.shouldExecute(gapComposer7, flags7 & 1, (flags7 & 3) != 2)) {
                    // Cancel icon at size 28. Its content description comes from the
                    // generic_cancel resource and so follows the device language, unlike the
                    // literal "Play" description in branch 8.
                    DecodeUtils.Icon_ww6aTOc(Icons$Filled.Close, DecodeUtils.stringResource(R.string.generic_cancel, gapComposer7), SizeKt.size_3ABfNKs(companion, 28.0f), MaterialTheme.secondary(gapComposer7), gapComposer7, 390, 0);
                } else {
                    gapComposer7.skipToGroupEnd();
                }
                return unit;
            case 8:
                GapComposer gapComposer8 = (GapComposer) obj;
                int flags8 = ((Integer) obj2).intValue();
                if (CompiledFormKt.shouldExecute(gapComposer8, flags8 & 1, (flags8 & 3) != 2)) {
                    // Play icon at size 28, tinted with the primary color; the other toolbar icons
                    // use the secondary color.
                    DecodeUtils.Icon_ww6aTOc(Icons$Filled.PlayArrow, "Play", SizeKt.size_3ABfNKs(companion, 28.0f), MaterialTheme.primary(gapComposer8), gapComposer8, 438, 0);
                } else {
                    gapComposer8.skipToGroupEnd();
                }
                return unit;
            case 9:
                GapComposer gapComposer9 = (GapComposer) obj;
                int flags9 = ((Integer) obj2).intValue();
                if (CompiledFormKt.shouldExecute(gapComposer9, flags9 & 1, (flags9 & 3) != 2)) {
                    // Pin icon in the secondary color. Branches 9 to 17 all tint with the
                    // secondary color at size 24, except branch 10 at size 28.
                    DecodeUtils.Icon_ww6aTOc(Icons$Filled.PushPin, "Pin folders", SizeKt.size_3ABfNKs(companion, 24.0f), MaterialTheme.secondary(gapComposer9), gapComposer9, 438, 0);
                } else {
                    gapComposer9.skipToGroupEnd();
                }
                return unit;
            case 10:
                GapComposer gapComposer10 = (GapComposer) obj;
                int flags10 = ((Integer) obj2).intValue();
                if (CompiledFormKt.shouldExecute(gapComposer10, flags10 & 1, (flags10 & 3) != 2)) {
                    // Add-to-playlist icon at size 28, with a literal content description.
                    DecodeUtils.Icon_ww6aTOc(Icons$Filled.PlaylistAdd, "Add to Playlist", SizeKt.size_3ABfNKs(companion, 28.0f), MaterialTheme.secondary(gapComposer10), gapComposer10, 438, 0);
                } else {
                    gapComposer10.skipToGroupEnd();
                }
                return unit;
            case 11:
                GapComposer gapComposer11 = (GapComposer) obj;
                int flags11 = ((Integer) obj2).intValue();
                if (CompiledFormKt.shouldExecute(gapComposer11, flags11 & 1, (flags11 & 3) != 2)) {
                    // Share icon whose description comes from the generic_share resource.
                    DecodeUtils.Icon_ww6aTOc(Icons$Filled.Share, DecodeUtils.stringResource(R.string.generic_share, gapComposer11), SizeKt.size_3ABfNKs(companion, 24.0f), MaterialTheme.secondary(gapComposer11), gapComposer11, 390, 0);
                } else {
                    gapComposer11.skipToGroupEnd();
                }
                return unit;
            case 12:
                GapComposer gapComposer12 = (GapComposer) obj;
                int flags12 = ((Integer) obj2).intValue();
                if (CompiledFormKt.shouldExecute(gapComposer12, flags12 & 1, (flags12 & 3) != 2)) {
                    // Copy icon with the literal description "Copy path".
                    DecodeUtils.Icon_ww6aTOc(Icons$Filled.ContentCopy, "Copy path", SizeKt.size_3ABfNKs(companion, 24.0f), MaterialTheme.secondary(gapComposer12), gapComposer12, 438, 0);
                } else {
                    gapComposer12.skipToGroupEnd();
                }
                return unit;
            case 13:
                GapComposer gapComposer13 = (GapComposer) obj;
                int flags13 = ((Integer) obj2).intValue();
                if (CompiledFormKt.shouldExecute(gapComposer13, flags13 & 1, (flags13 & 3) != 2)) {
                    // Block icon labelled with the pref_folders_blacklist string resource.
                    DecodeUtils.Icon_ww6aTOc(Icons$Filled.Block, DecodeUtils.stringResource(R.string.pref_folders_blacklist, gapComposer13), SizeKt.size_3ABfNKs(companion, 24.0f), MaterialTheme.secondary(gapComposer13), gapComposer13, 390, 0);
                } else {
                    gapComposer13.skipToGroupEnd();
                }
                return unit;
            case 14:
                GapComposer gapComposer14 = (GapComposer) obj;
                int flags14 = ((Integer) obj2).intValue();
                if (CompiledFormKt.shouldExecute(gapComposer14, flags14 & 1, (flags14 & 3) != 2)) {
                    // Back arrow whose description is read from the back string resource.
                    DecodeUtils.Icon_ww6aTOc(Icons$Filled.ArrowBack, DecodeUtils.stringResource(R.string.back, gapComposer14), SizeKt.size_3ABfNKs(companion, 24.0f), MaterialTheme.secondary(gapComposer14), gapComposer14, 390, 0);
                } else {
                    gapComposer14.skipToGroupEnd();
                }
                return unit;
            case 15:
                GapComposer gapComposer15 = (GapComposer) obj;
                int flags15 = ((Integer) obj2).intValue();
                if (CompiledFormKt.shouldExecute(gapComposer15, flags15 & 1, (flags15 & 3) != 2)) {
                    // Search icon with a literal, untranslated description.
                    DecodeUtils.Icon_ww6aTOc(Icons$Filled.Search, "Search", SizeKt.size_3ABfNKs(companion, 24.0f), MaterialTheme.secondary(gapComposer15), gapComposer15, 438, 0);
                } else {
                    gapComposer15.skipToGroupEnd();
                }
                return unit;
            case 16:
                GapComposer gapComposer16 = (GapComposer) obj;
                int flags16 = ((Integer) obj2).intValue();
                if (CompiledFormKt.shouldExecute(gapComposer16, flags16 & 1, (flags16 & 3) != 2)) {
                    // Sort icon described by the sort string resource.
                    DecodeUtils.Icon_ww6aTOc(Icons$Filled.SortByAlpha, DecodeUtils.stringResource(R.string.sort, gapComposer16), SizeKt.size_3ABfNKs(companion, 24.0f), MaterialTheme.secondary(gapComposer16), gapComposer16, 390, 0);
                } else {
                    gapComposer16.skipToGroupEnd();
                }
                return unit;
            case 17:
                GapComposer gapComposer17 = (GapComposer) obj;
                int flags17 = ((Integer) obj2).intValue();
                if (CompiledFormKt.shouldExecute(gapComposer17, flags17 & 1, (flags17 & 3) != 2)) {
                    // Settings icon at size 24 with a literal description.
                    DecodeUtils.Icon_ww6aTOc(Icons$Filled.Settings, "Settings", SizeKt.size_3ABfNKs(companion, 24.0f), MaterialTheme.secondary(gapComposer17), gapComposer17, 438, 0);
                } else {
                    gapComposer17.skipToGroupEnd();
                }
                return unit;
            case 18:
                GapComposer gapComposer18 = (GapComposer) obj;
                Integer num = (Integer) obj2;
                // The flags value is only null-checked. The call below passes flags produced by
                // Updater.updateChangedFlags(1) rather than forwarding this value.
                num.getClass();
                // Draws the empty-playlists message from SortDialogKt using the composer passed to
                // this callback.
                SortDialogKt.EmptyPlaylistsMessage(Updater.updateChangedFlags(1), gapComposer18);
                return unit;
            case 19:
                String str2 = (String) obj;
                ((Boolean) obj2).getClass();
                str2.getClass();
                // Same scheme as branch 0 but for VideoSortType, with an extra Duration case. For
                // example, the Duration name gives ("Shortest", "Longest") and Size gives
                // ("Smallest", "Biggest"), whereas the folder branches say "Largest".
                return str2.equals(VideoSortType.Title.getDisplayName()) ? new Pair("A-Z", "Z-A") : str2.equals(VideoSortType.Duration.getDisplayName()) ? new Pair("Shortest", "Longest") : str2.equals(VideoSortType.Date.getDisplayName()) ? new Pair("Oldest", "Newest") : str2.equals(VideoSortType.Size.getDisplayName()) ? new Pair("Smallest", "Biggest") : new Pair("Asc", "Desc");
            case 20:
                String str3 = (String) obj;
                ((Boolean) obj2).getClass();
                str3.getClass();
                // Same mapping as branch 0 for folder sort names; unmatched names again yield
                // ("Asc", "Desc").
                return str3.equals(folderSortType3.getDisplayName()) ? new Pair("A-Z", "Z-A") : str3.equals(folderSortType2.getDisplayName()) ? new Pair("Oldest", "Newest") : str3.equals(folderSortType.getDisplayName()) ? new Pair("Smallest", "Largest") : new Pair("Asc", "Desc");
            case 21:
                GapComposer gapComposer19 = (GapComposer) obj;
                int flags19 = ((Integer) obj2).intValue();
                if (CompiledFormKt.shouldExecute(gapComposer19, flags19 & 1, (flags19 & 3) != 2)) {
                    // Field label "Path". The label branches 21 to 24 and 26 to 29 pass identical
                    // trailing arguments, so they render with one shared set of text options.
                    TextKt.Text_Nvy7gAk("Path", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null, gapComposer19, 6, 24960, 241662);
                } else {
                    gapComposer19.skipToGroupEnd();
                }
                return unit;
            case 22:
                GapComposer gapComposer20 = (GapComposer) obj;
                int flags20 = ((Integer) obj2).intValue();
                if (CompiledFormKt.shouldExecute(gapComposer20, flags20 & 1, (flags20 & 3) != 2)) {
                    // Renders a single slash, using the same options as the field labels.
                    TextKt.Text_Nvy7gAk("/", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null, gapComposer20, 6, 24960, 241662);
                } else {
                    gapComposer20.skipToGroupEnd();
                }
                return unit;
            case 23:
                GapComposer gapComposer21 = (GapComposer) obj;
                int flags21 = ((Integer) obj2).intValue();
                if (CompiledFormKt.shouldExecute(gapComposer21, flags21 & 1, (flags21 & 3) != 2)) {
                    // Field label "Username", styled like the other labels.
                    TextKt.Text_Nvy7gAk("Username", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null, gapComposer21, 6, 24960, 241662);
                } else {
                    gapComposer21.skipToGroupEnd();
                }
                return unit;
            case 24:
                GapComposer gapComposer22 = (GapComposer) obj;
                int flags22 = ((Integer) obj2).intValue();
                if (CompiledFormKt.shouldExecute(gapComposer22, flags22 & 1, (flags22 & 3) != 2)) {
                    // Field label "Password", styled like the other labels.
                    TextKt.Text_Nvy7gAk("Password", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null, gapComposer22, 6, 24960, 241662);
                } else {
                    gapComposer22.skipToGroupEnd();
                }
                return unit;
            case 25:
                GapComposer gapComposer23 = (GapComposer) obj;
                int flags23 = ((Integer) obj2).intValue();
                if (CompiledFormKt.shouldExecute(gapComposer23, flags23 & 1, (flags23 & 3) != 2)) {
                    // Dialog title in medium weight with the theme typography's headlineSmall
                    // style. It is the only text branch here that supplies a font weight and a
                    // style.
                    TextKt.Text_Nvy7gAk("Add Network Connection", null, 0L, 0L, null, FontWeight.Companion.getMedium(), null, 0L, null, null, 0L, 0, false, 0, 0, MaterialTheme.getTypography(gapComposer23).getHeadlineSmall(), gapComposer23, 1572870, 0, 131006);
                } else {
                    gapComposer23.skipToGroupEnd();
                }
                return unit;
            case 26:
                GapComposer gapComposer24 = (GapComposer) obj;
                int flags24 = ((Integer) obj2).intValue();
                if (CompiledFormKt.shouldExecute(gapComposer24, flags24 & 1, (flags24 & 3) != 2)) {
                    // Field label "Name", styled like the other labels.
                    TextKt.Text_Nvy7gAk("Name", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null, gapComposer24, 6, 24960, 241662);
                } else {
                    gapComposer24.skipToGroupEnd();
                }
                return unit;
            case 27:
                GapComposer gapComposer25 = (GapComposer) obj;
                int flags25 = ((Integer) obj2).intValue();
                if (CompiledFormKt.shouldExecute(gapComposer25, flags25 & 1, (flags25 & 3) != 2)) {
                    // Field label "Protocol", styled like the other labels.
                    TextKt.Text_Nvy7gAk("Protocol", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null, gapComposer25, 6, 24960, 241662);
                } else {
                    gapComposer25.skipToGroupEnd();
                }
                return unit;
            case 28:
                GapComposer gapComposer26 = (GapComposer) obj;
                int flags26 = ((Integer) obj2).intValue();
                if (CompiledFormKt.shouldExecute(gapComposer26, flags26 & 1, (flags26 & 3) != 2)) {
                    // Field label "Host/IP Address", styled like the other labels.
                    TextKt.Text_Nvy7gAk("Host/IP Address", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null, gapComposer26, 6, 24960, 241662);
                } else {
                    gapComposer26.skipToGroupEnd();
                }
                return unit;
            // Reached for selector 29 and for any value outside 0 to 28.
            default:
                GapComposer gapComposer27 = (GapComposer) obj;
                int flags27 = ((Integer) obj2).intValue();
                if (CompiledFormKt.shouldExecute(gapComposer27, flags27 & 1, (flags27 & 3) != 2)) {
                    // Renders a fixed literal host text with the same options as the field labels.
                    TextKt.Text_Nvy7gAk("192.168.1.100", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null, gapComposer27, 6, 24960, 241662);
                } else {
                    gapComposer27.skipToGroupEnd();
                }
                return unit;
        }
    }

    /**
     * Takes the branch directly from i; the byte argument is not used.
     */
    public /* synthetic */ BrowserSortDialogsKt$$ExternalSyntheticLambda7(byte b, int i) {
        this.classId = i;
    }
}
