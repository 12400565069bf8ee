/*
 * A single Function2 class whose invoke, on each call, emits one fixed piece of dialog content
 * picked by the id given at construction. The content is a plain text label, a text heading styled
 * from the current theme's typography, or an icon with a content description. Every branch casts
 * the first argument to a GapComposer and unboxes the second as an int flags value. It then asks
 * CompiledFormKt.shouldExecute whether to emit and calls skipToGroupEnd when the answer is false.
 * Ids 0 to 28 each have their own branch; every other id falls through to the default branch, and
 * invoke returns Unit in all cases.
 */
package app.torvozo.mpvrx.ui.browser.dialogs;

import app.torvozo.mpvrx.compat.CompiledFormKt;

import app.torvozo.mpvrx.compat.MaterialTheme;
import app.torvozo.mpvrx.compat.MaterialThemeKt;
import app.torvozo.mpvrx.compat.TextKt;
import androidx.compose.runtime.GapComposer;
import androidx.compose.ui.text.font.FontWeight;

import app.torvozo.mpvrx.ui.icons.Icons$Default;
import app.torvozo.mpvrx.ui.icons.Icons$Filled;

import app.torvozo.mpvrx.compat.DecodeUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// Static composable contents of the browser dialogs, chosen by id.
public final class RenameDialogComposableLambda implements Function2 {
    /**
     * Chooses the branch of invoke and is never changed after construction, so one instance always
     * renders the same content. Any value outside 0 to 28, including negatives, selects the
     * default branch rather than failing.
     */
    public final /* synthetic */ int $r8$classId;

    /**
     * Performs no validation of the id; an unexpected value quietly renders the default label.
     */
    public RenameDialogComposableLambda(int i) {
        this.$r8$classId = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Function2.invoke must return an Object, so the same Unit instance is returned after
        // every branch.
        Unit unit = Unit.INSTANCE;
        // z is never assigned again, so in each branch the ternary reduces to whether the two low
        // bits of the flags are not equal to 2.
        boolean z = false;
        // Every branch follows the same shape, so adding content means adding a case with a new id
        // and constructing the instance with that id.
        switch (this.$r8$classId) {
            case 0: {
                GapComposer gapComposer = (GapComposer) obj;
                // Unboxing a null second argument throws NullPointerException, and a first
                // argument that is not a GapComposer throws ClassCastException. For example, flags
                // 2 give 0 and false to shouldExecute, flags 3 give 1 and true, and flags 0 give 0
                // and true.
                int intValue = (Integer) obj2;
                // Only when shouldExecute returns true is any content emitted. Otherwise the else
                // branch skips the group, so nothing new is produced for it on this call.
                if (CompiledFormKt.shouldExecute(gapComposer, intValue & 1, (intValue & 3) != 2 ? true : z)) {
                    // Plain label with medium weight and no explicit style, so the text style
                    // argument stays null.
                    TextKt.Text_Nvy7gAk("New name", null, 0L, 0L, null, FontWeight.Companion.getMedium(), null, 0L, null, null, 0L, 0, false, 0, 0, null, gapComposer, 1572870, 0, 262078);
                } else {
                    // Skipping to the end of the group keeps the composer's group structure
                    // consistent even though nothing is emitted.
                    gapComposer.skipToGroupEnd();
                }
                break;
            }
            case 1: {
                GapComposer gapComposer = (GapComposer) obj;
                int intValue = (Integer) obj2;
                if (CompiledFormKt.shouldExecute(gapComposer, intValue & 1, (intValue & 3) != 2 ? true : z)) {
                    // Uses the same argument set as the other form field labels such as Path,
                    // Username and Name, and is identical to branch 16.
                    TextKt.Text_Nvy7gAk("Port", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null, gapComposer, 6, 24960, 241662);
                } else {
                    gapComposer.skipToGroupEnd();
                }
                break;
            }
            case 2: {
                GapComposer gapComposer = (GapComposer) obj;
                int intValue = (Integer) obj2;
                if (CompiledFormKt.shouldExecute(gapComposer, intValue & 1, (intValue & 3) != 2 ? true : z)) {
                    // The theme is read from the composer at the moment of emitting, so a theme
                    // change is reflected the next time this branch runs.
                    MaterialTheme.Values materialTheme$Values = (MaterialTheme.Values) gapComposer.consume(MaterialThemeKt._localMaterialTheme);
                    // Bold heading styled with the theme's headlineMedium typography, the same
                    // combination used by branch 17.
                    TextKt.Text_Nvy7gAk("Add to Playlist", null, 0L, 0L, null, FontWeight.Companion.getBold(), null, 0L, null, null, 0L, 0, false, 0, 0, materialTheme$Values.getTypography().getHeadlineMedium(), gapComposer, 1572870, 0, 131006);
                } else {
                    gapComposer.skipToGroupEnd();
                }
                break;
            }
            case 3: {
                GapComposer gapComposer = (GapComposer) obj;
                int intValue = (Integer) obj2;
                if (CompiledFormKt.shouldExecute(gapComposer, intValue & 1, (intValue & 3) != 2 ? true : z)) {
                    // Bold heading using headlineSmall, one step smaller than the Add to Playlist
                    // heading.
                    MaterialTheme.Values materialTheme$Values = (MaterialTheme.Values) gapComposer.consume(MaterialThemeKt._localMaterialTheme);
                    TextKt.Text_Nvy7gAk("Create New Playlist", null, 0L, 0L, null, FontWeight.Companion.getBold(), null, 0L, null, null, 0L, 0, false, 0, 0, materialTheme$Values.getTypography().getHeadlineSmall(), gapComposer, 1572870, 0, 131006);
                } else {
                    gapComposer.skipToGroupEnd();
                }
                break;
            }
            case 4: {
                GapComposer gapComposer = (GapComposer) obj;
                int intValue = (Integer) obj2;
                if (CompiledFormKt.shouldExecute(gapComposer, intValue & 1, (intValue & 3) != 2 ? true : z)) {
                    // Unstyled label that relies on all default text arguments, as do the labels
                    // in branches 5, 26, 27, 28 and the default branch.
                    TextKt.Text_Nvy7gAk("Playlist Name", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, gapComposer, 6, 0, 262142);
                } else {
                    gapComposer.skipToGroupEnd();
                }
                break;
            }
            case 5: {
                GapComposer gapComposer = (GapComposer) obj;
                int intValue = (Integer) obj2;
                if (CompiledFormKt.shouldExecute(gapComposer, intValue & 1, (intValue & 3) != 2 ? true : z)) {
                    // Same text as branch 0 but without the medium weight, so callers choose
                    // between the two by id.
                    TextKt.Text_Nvy7gAk("New name", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, gapComposer, 6, 0, 262142);
                } else {
                    gapComposer.skipToGroupEnd();
                }
                break;
            }
            case 6: {
                GapComposer gapComposer = (GapComposer) obj;
                int intValue = (Integer) obj2;
                // The test is inverted here: when shouldExecute returns true nothing is emitted at
                // all, and the group is skipped otherwise, so this id yields empty content either
                // way.
                if (!CompiledFormKt.shouldExecute(gapComposer, intValue & 1, (intValue & 3) != 2 ? true : z)) {
                    gapComposer.skipToGroupEnd();
                }
                break;
            }
            case 7: {
                GapComposer gapComposer = (GapComposer) obj;
                int intValue = (Integer) obj2;
                if (CompiledFormKt.shouldExecute(gapComposer, intValue & 1, (intValue & 3) != 2 ? true : z)) {
                    TextKt.Text_Nvy7gAk("Path", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null, gapComposer, 6, 24960, 241662);
                } else {
                    gapComposer.skipToGroupEnd();
                }
                break;
            }
            case 8: {
                GapComposer gapComposer = (GapComposer) obj;
                int intValue = (Integer) obj2;
                if (CompiledFormKt.shouldExecute(gapComposer, intValue & 1, (intValue & 3) != 2 ? true : z)) {
                    // A single slash rendered with the field label argument set.
                    TextKt.Text_Nvy7gAk("/", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null, gapComposer, 6, 24960, 241662);
                } else {
                    gapComposer.skipToGroupEnd();
                }
                break;
            }
            case 9: {
                GapComposer gapComposer = (GapComposer) obj;
                int intValue = (Integer) obj2;
                if (CompiledFormKt.shouldExecute(gapComposer, intValue & 1, (intValue & 3) != 2 ? true : z)) {
                    TextKt.Text_Nvy7gAk("Username", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null, gapComposer, 6, 24960, 241662);
                } else {
                    gapComposer.skipToGroupEnd();
                }
                break;
            }
            case 10: {
                GapComposer gapComposer = (GapComposer) obj;
                int intValue = (Integer) obj2;
                if (CompiledFormKt.shouldExecute(gapComposer, intValue & 1, (intValue & 3) != 2 ? true : z)) {
                    // Renders only the caption text and no field value.
                    TextKt.Text_Nvy7gAk("Password", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null, gapComposer, 6, 24960, 241662);
                } else {
                    gapComposer.skipToGroupEnd();
                }
                break;
            }
            case 11: {
                GapComposer gapComposer = (GapComposer) obj;
                int intValue = (Integer) obj2;
                if (CompiledFormKt.shouldExecute(gapComposer, intValue & 1, (intValue & 3) != 2 ? true : z)) {
                    MaterialTheme.Values materialTheme$Values = (MaterialTheme.Values) gapComposer.consume(MaterialThemeKt._localMaterialTheme);
                    // Medium weight rather than bold, with headlineSmall typography; the weight
                    // and style are applied together.
                    TextKt.Text_Nvy7gAk("Edit Connection", null, 0L, 0L, null, FontWeight.Companion.getMedium(), null, 0L, null, null, 0L, 0, false, 0, 0, materialTheme$Values.getTypography().getHeadlineSmall(), gapComposer, 1572870, 0, 131006);
                } else {
                    gapComposer.skipToGroupEnd();
                }
                break;
            }
            case 12: {
                GapComposer gapComposer = (GapComposer) obj;
                int intValue = (Integer) obj2;
                if (CompiledFormKt.shouldExecute(gapComposer, intValue & 1, (intValue & 3) != 2 ? true : z)) {
                    TextKt.Text_Nvy7gAk("Name", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null, gapComposer, 6, 24960, 241662);
                } else {
                    gapComposer.skipToGroupEnd();
                }
                break;
            }
            case 13: {
                GapComposer gapComposer = (GapComposer) obj;
                int intValue = (Integer) obj2;
                if (CompiledFormKt.shouldExecute(gapComposer, intValue & 1, (intValue & 3) != 2 ? true : z)) {
                    TextKt.Text_Nvy7gAk("Protocol", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null, gapComposer, 6, 24960, 241662);
                } else {
                    gapComposer.skipToGroupEnd();
                }
                break;
            }
            case 14: {
                GapComposer gapComposer = (GapComposer) obj;
                int intValue = (Integer) obj2;
                if (CompiledFormKt.shouldExecute(gapComposer, intValue & 1, (intValue & 3) != 2 ? true : z)) {
                    TextKt.Text_Nvy7gAk("Host/IP Address", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null, gapComposer, 6, 24960, 241662);
                } else {
                    gapComposer.skipToGroupEnd();
                }
                break;
            }
            case 15: {
                GapComposer gapComposer = (GapComposer) obj;
                int intValue = (Integer) obj2;
                if (CompiledFormKt.shouldExecute(gapComposer, intValue & 1, (intValue & 3) != 2 ? true : z)) {
                    // A fixed sample value rendered with the same argument set as the surrounding
                    // field labels.
                    TextKt.Text_Nvy7gAk("192.168.1.100", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null, gapComposer, 6, 24960, 241662);
                } else {
                    gapComposer.skipToGroupEnd();
                }
                break;
            }
            case 16: {
                GapComposer gapComposer = (GapComposer) obj;
                int intValue = (Integer) obj2;
                if (CompiledFormKt.shouldExecute(gapComposer, intValue & 1, (intValue & 3) != 2 ? true : z)) {
                    // Duplicate of branch 1; both ids produce the same label, so either can be
                    // used.
                    TextKt.Text_Nvy7gAk("Port", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null, gapComposer, 6, 24960, 241662);
                } else {
                    gapComposer.skipToGroupEnd();
                }
                break;
            }
            case 17: {
                GapComposer gapComposer = (GapComposer) obj;
                int intValue = (Integer) obj2;
                if (CompiledFormKt.shouldExecute(gapComposer, intValue & 1, (intValue & 3) != 2 ? true : z)) {
                    MaterialTheme.Values materialTheme$Values = (MaterialTheme.Values) gapComposer.consume(MaterialThemeKt._localMaterialTheme);
                    // Shares its weight and headlineMedium style with the Add to Playlist heading
                    // in branch 2.
                    TextKt.Text_Nvy7gAk("Create New Folder", null, 0L, 0L, null, FontWeight.Companion.getBold(), null, 0L, null, null, 0L, 0, false, 0, 0, materialTheme$Values.getTypography().getHeadlineMedium(), gapComposer, 1572870, 0, 131006);
                } else {
                    gapComposer.skipToGroupEnd();
                }
                break;
            }
            case 18: {
                GapComposer gapComposer = (GapComposer) obj;
                int intValue = (Integer) obj2;
                if (CompiledFormKt.shouldExecute(gapComposer, intValue & 1, (intValue & 3) != 2 ? true : z)) {
                    // Medium weight with no style, the same combination as branch 0.
                    TextKt.Text_Nvy7gAk("Folder name", null, 0L, 0L, null, FontWeight.Companion.getMedium(), null, 0L, null, null, 0L, 0, false, 0, 0, null, gapComposer, 1572870, 0, 262078);
                } else {
                    gapComposer.skipToGroupEnd();
                }
                break;
            }
            case 19: {
                GapComposer gapComposer = (GapComposer) obj;
                int intValue = (Integer) obj2;
                if (CompiledFormKt.shouldExecute(gapComposer, intValue & 1, (intValue & 3) != 2 ? true : z)) {
                    // Icons take a content description instead of visible text, and the
                    // description string is what accessibility services announce. The modifier is
                    // null and the tint is 0L in every icon branch.
                    DecodeUtils.Icon_ww6aTOc(Icons$Filled.ArrowBack, "Go back", null, 0L, gapComposer, 54, 12);
                } else {
                    gapComposer.skipToGroupEnd();
                }
                break;
            }
            case 20: {
                GapComposer gapComposer = (GapComposer) obj;
                int intValue = (Integer) obj2;
                if (CompiledFormKt.shouldExecute(gapComposer, intValue & 1, (intValue & 3) != 2 ? true : z)) {
                    // Home icon taken from the Default set, unlike the back arrow, which comes
                    // from the Filled set.
                    DecodeUtils.Icon_ww6aTOc(Icons$Default.Home, "Go to internal storage", null, 0L, gapComposer, 54, 12);
                } else {
                    gapComposer.skipToGroupEnd();
                }
                break;
            }
            case 21: {
                GapComposer gapComposer = (GapComposer) obj;
                int intValue = (Integer) obj2;
                if (CompiledFormKt.shouldExecute(gapComposer, intValue & 1, (intValue & 3) != 2 ? true : z)) {
                    // Shares the icon branch pattern, differing only in the image and its
                    // description.
                    DecodeUtils.Icon_ww6aTOc(Icons$Default.CreateNewFolder, "Create folder", null, 0L, gapComposer, 54, 12);
                } else {
                    gapComposer.skipToGroupEnd();
                }
                break;
            }
            case 22: {
                GapComposer gapComposer = (GapComposer) obj;
                int intValue = (Integer) obj2;
                if (CompiledFormKt.shouldExecute(gapComposer, intValue & 1, (intValue & 3) != 2 ? true : z)) {
                    MaterialTheme.Values materialTheme$Values = (MaterialTheme.Values) gapComposer.consume(MaterialThemeKt._localMaterialTheme);
                    // Bold title using titleLarge, the only branch drawing on that typography
                    // slot.
                    TextKt.Text_Nvy7gAk("Compressor", null, 0L, 0L, null, FontWeight.Companion.getBold(), null, 0L, null, null, 0L, 0, false, 0, 0, materialTheme$Values.getTypography().getTitleLarge(), gapComposer, 1572870, 0, 131006);
                } else {
                    gapComposer.skipToGroupEnd();
                }
                break;
            }
            case 23: {
                GapComposer gapComposer = (GapComposer) obj;
                int intValue = (Integer) obj2;
                if (CompiledFormKt.shouldExecute(gapComposer, intValue & 1, (intValue & 3) != 2 ? true : z)) {
                    // Branches 23 and 24 are identical close icons, so two ids map to the same
                    // content.
                    DecodeUtils.Icon_ww6aTOc(Icons$Default.Close, "Close", null, 0L, gapComposer, 54, 12);
                } else {
                    gapComposer.skipToGroupEnd();
                }
                break;
            }
            case 24: {
                GapComposer gapComposer = (GapComposer) obj;
                int intValue = (Integer) obj2;
                if (CompiledFormKt.shouldExecute(gapComposer, intValue & 1, (intValue & 3) != 2 ? true : z)) {
                    DecodeUtils.Icon_ww6aTOc(Icons$Default.Close, "Close", null, 0L, gapComposer, 54, 12);
                } else {
                    gapComposer.skipToGroupEnd();
                }
                break;
            }
            case 25: {
                GapComposer gapComposer = (GapComposer) obj;
                int intValue = (Integer) obj2;
                if (CompiledFormKt.shouldExecute(gapComposer, intValue & 1, (intValue & 3) != 2 ? true : z)) {
                    // Info icon taken from the Filled set with a short description.
                    DecodeUtils.Icon_ww6aTOc(Icons$Filled.Info, "Info", null, 0L, gapComposer, 54, 12);
                } else {
                    gapComposer.skipToGroupEnd();
                }
                break;
            }
            case 26: {
                GapComposer gapComposer = (GapComposer) obj;
                int intValue = (Integer) obj2;
                if (CompiledFormKt.shouldExecute(gapComposer, intValue & 1, (intValue & 3) != 2 ? true : z)) {
                    // Caption shown next to a location value; the location itself comes from
                    // branch 27.
                    TextKt.Text_Nvy7gAk("Current folder", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, gapComposer, 6, 0, 262142);
                } else {
                    gapComposer.skipToGroupEnd();
                }
                break;
            }
            case 27: {
                GapComposer gapComposer = (GapComposer) obj;
                int intValue = (Integer) obj2;
                if (CompiledFormKt.shouldExecute(gapComposer, intValue & 1, (intValue & 3) != 2 ? true : z)) {
                    // The folder path appears as fixed text, so it does not change with any
                    // runtime state.
                    TextKt.Text_Nvy7gAk("Movies/Compressor", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, gapComposer, 6, 0, 262142);
                } else {
                    gapComposer.skipToGroupEnd();
                }
                break;
            }
            case 28: {
                GapComposer gapComposer = (GapComposer) obj;
                int intValue = (Integer) obj2;
                if (CompiledFormKt.shouldExecute(gapComposer, intValue & 1, (intValue & 3) != 2 ? true : z)) {
                    // Fixed codec label with default styling.
                    TextKt.Text_Nvy7gAk("AV1", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, gapComposer, 6, 0, 262142);
                } else {
                    gapComposer.skipToGroupEnd();
                }
                break;
            }
            // Reached for every id other than 0 through 28, so a mistyped id shows this frame rate
            // label instead of raising an error.
            default: {
                GapComposer gapComposer = (GapComposer) obj;
                int intValue = (Integer) obj2;
                if (CompiledFormKt.shouldExecute(gapComposer, intValue & 1, (intValue & 3) != 2 ? true : z)) {
                    // Fixed frame rate label with default styling, like the AV1 label in branch
                    // 28.
                    TextKt.Text_Nvy7gAk("24fps", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, gapComposer, 6, 0, 262142);
                } else {
                    gapComposer.skipToGroupEnd();
                }
                break;
            }
        }
        // Returned after the switch, whether or not any content was emitted.
        return unit;
    }
}
