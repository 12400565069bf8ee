/*
 * Supplies many small composable content slots from one Function2 class. Each instance holds a
 * fixed integer id, and invoke receives a GapComposer and an Integer of change flags, then
 * switches on that id. Each branch emits one thing: an icon, a text label, a bottom sheet drag
 * handle, or a centered 56-unit box holding an icon. Every branch first asks
 * CompiledFormKt.shouldExecute whether to run; when it declines, skipToGroupEnd leaves the content
 * emitted before in place. The id is the only instance state, and every branch returns
 * Unit.INSTANCE.
 */
package app.torvozo.mpvrx.ui.lua;

import app.torvozo.mpvrx.compat.CompiledFormKt;

import app.torvozo.mpvrx.compat.BoxKt;
import app.torvozo.mpvrx.compat.OffsetKt;
import app.torvozo.mpvrx.compat.SizeKt;
import app.torvozo.mpvrx.compat.BottomSheetDefaults;
import androidx.compose.material3.ColorScheme;
import app.torvozo.mpvrx.compat.MaterialTheme;
import app.torvozo.mpvrx.compat.MaterialThemeKt;
import app.torvozo.mpvrx.compat.TextKt;
import androidx.compose.runtime.GapComposer;
import app.torvozo.mpvrx.compat.Updater;
import androidx.compose.runtime.internal.PersistentCompositionLocalHashMap;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import app.torvozo.mpvrx.compat.ZIndexModifierKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.jvm.functions.Function0;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;

import app.torvozo.mpvrx.ui.icons.Icons$Default;
import app.torvozo.mpvrx.ui.icons.Icons$Filled;
import app.torvozo.mpvrx.ui.icons.Icons$Outlined;

import app.torvozo.mpvrx.compat.DecodeUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Implements the raw Function2 interface, so both arguments arrive as Object and are cast inside
 * the chosen branch. Passing anything other than a GapComposer and an Integer throws
 * ClassCastException, and a null second argument fails when it is unboxed.
 */
public final class LuaScriptsUiLambda implements Function2 {
    /**
     * Chooses the branch of invoke. It is set once by the constructor and never reassigned, so one
     * instance always renders the same content. Values 0 to 28 have their own branches, and any
     * other value falls through to the default branch.
     */
    public final int classId;

    /**
     * Accepts any int without checking it, so an unknown id is not rejected here; it only leads to
     * the default branch, which emits nothing.
     */
    public LuaScriptsUiLambda(int classId) {
        this.classId = classId;
    }

    /**
     * Called with the composer and the change flags. The return value carries no information, so
     * the only effect is what the selected branch writes into the composer.
     */
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Each id selects one composable content lambda of the UI
        switch (this.classId) {
            case 0:
                GapComposer gapComposer = (GapComposer) obj;
                // Unboxes the flags before any work is done, so a null argument throws
                // NullPointerException before anything is emitted.
                int changedFlags = (Integer) obj2;
                
                // Works the skip test for two values. With changedFlags = 2, the low bit is 0 and
                // (2 & 3) != 2 is false, which lets shouldExecute decline. With changedFlags = 3,
                // the low bit is 1 and the comparison is true. Every other branch opens with the
                // same test.
                if (CompiledFormKt.shouldExecute(gapComposer, changedFlags & 1, (changedFlags & 3) != 2)) {
                    // Fixes the box at 56 on both sides, so the icon placed inside sits in a
                    // square of constant size whatever the icon's own size is.
                    Modifier sizedModifier = SizeKt.size_3ABfNKs(Modifier.Companion, 56.0f);
                    // Center alignment places the single icon child in the middle of the 56-unit
                    // square.
                    MeasurePolicy measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getCenter(), false);
                    // Long.hashCode folds the 64-bit composite key hash to an int by XORing its
                    // high and low halves, because the key-hash setter below takes an int.
                    int compositeKeyHash = Long.hashCode(gapComposer.getCompositeKeyHashCode());
                    // Reads the composition locals and the materialized modifier before the node
                    // group opens, so both reflect the scope in which this slot is invoked.
                    PersistentCompositionLocalHashMap current = CompiledFormKt.currentCompositionLocalScope(gapComposer);
                    Modifier modifier = ZIndexModifierKt.materializeModifier(gapComposer, sizedModifier);
                    Function0<ComposeUiNode> constructor = ComposeUiNode.Companion.getConstructor();
                    // Opens the node group and leaves it open while the icon is emitted, so the
                    // icon becomes this box's child. The end call after the icon closes the group.
                    gapComposer.startReusableNode();
                    // On first composition the composer is inserting, and a new node is built from
                    // the constructor. On recomposition the existing node is reused. Exactly one
                    // of createNode or useNode runs.
                    if (gapComposer.getInserting()) {
                        gapComposer.createNode(constructor);
                    } else {
                        gapComposer.useNode();
                    }
                    // Each set call writes a value onto the current node through the matching
                    // ComposeUiNode setter. The node must already exist, which is why these calls
                    // follow createNode or useNode.
                    Updater.set_impl(gapComposer, measurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
                    Updater.set_impl(gapComposer, current, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                    Updater.set_impl(gapComposer, compositeKeyHash, ComposeUiNode.Companion.getSetCompositeKeyHash());
                    Updater.reconcile_impl(gapComposer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
                    // Applies the modifier last, after the measure policy, composition locals and
                    // key hash are in place.
                    Updater.set_impl(gapComposer, modifier, ComposeUiNode.Companion.getSetModifier());
                    // Tints the icon with the theme's onSurfaceVariant color and emits it inside
                    // the still-open box group.
                    DecodeUtils.Icon_ww6aTOc(Icons$Default.Code, null, null, MaterialTheme.onSurfaceVariant(gapComposer), gapComposer, 54, 4);
                    CompiledFormKt.end(gapComposer, true);
                } else {
                    // When skipping, the box and its icon stay as previously composed, and none of
                    // the node calls above run.
                    gapComposer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Cases 1 to 6 pair a plain text label with a filled icon for the same action: 1 and 2
            // for opening a file, 3 and 4 for recently played items, 5 and 6 for opening a link.
            case 1:
                GapComposer composer = (GapComposer) obj;
                int changed = (Integer) obj2;
                if (!CompiledFormKt.shouldExecute(composer, changed & 1, (changed & 3) != 2)) {
                    composer.skipToGroupEnd();
                } else {
                    // Passes the label as a literal, with every styling argument left at its null
                    // or zero default.
                    TextKt.Text_Nvy7gAk("Open File", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                }
                return Unit.INSTANCE;
            case 2:
                GapComposer composer2 = (GapComposer) obj;
                int changed2 = (Integer) obj2;
                if (!CompiledFormKt.shouldExecute(composer2, changed2 & 1, (changed2 & 3) != 2)) {
                    composer2.skipToGroupEnd();
                } else {
                    // Passes a null content description and a 0L tint argument, unlike case 0,
                    // which passes a theme color.
                    DecodeUtils.Icon_ww6aTOc(Icons$Filled.FileOpen, null, null, 0L, composer2, 54, 12);
                }
                return Unit.INSTANCE;
            case 3:
                GapComposer composer3 = (GapComposer) obj;
                int changed3 = (Integer) obj2;
                if (!CompiledFormKt.shouldExecute(composer3, changed3 & 1, (changed3 & 3) != 2)) {
                    composer3.skipToGroupEnd();
                } else {
                    TextKt.Text_Nvy7gAk("Recently Played", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer3, 6, 0, 262142);
                }
                return Unit.INSTANCE;
            case 4:
                GapComposer composer4 = (GapComposer) obj;
                int changed4 = (Integer) obj2;
                if (!CompiledFormKt.shouldExecute(composer4, changed4 & 1, (changed4 & 3) != 2)) {
                    composer4.skipToGroupEnd();
                } else {
                    DecodeUtils.Icon_ww6aTOc(Icons$Filled.History, null, null, 0L, composer4, 54, 12);
                }
                return Unit.INSTANCE;
            case 5:
                GapComposer composer5 = (GapComposer) obj;
                int changed5 = (Integer) obj2;
                if (!CompiledFormKt.shouldExecute(composer5, changed5 & 1, (changed5 & 3) != 2)) {
                    composer5.skipToGroupEnd();
                } else {
                    TextKt.Text_Nvy7gAk("Open Link", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer5, 6, 0, 262142);
                }
                return Unit.INSTANCE;
            case 6:
                GapComposer composer6 = (GapComposer) obj;
                int changed6 = (Integer) obj2;
                if (!CompiledFormKt.shouldExecute(composer6, changed6 & 1, (changed6 & 3) != 2)) {
                    composer6.skipToGroupEnd();
                } else {
                    DecodeUtils.Icon_ww6aTOc(Icons$Filled.Link, null, null, 0L, composer6, 54, 12);
                }
                return Unit.INSTANCE;
            case 7:
                GapComposer composer7 = (GapComposer) obj;
                int changed7 = (Integer) obj2;
                if (!CompiledFormKt.shouldExecute(composer7, changed7 & 1, (changed7 & 3) != 2)) {
                    composer7.skipToGroupEnd();
                } else {
                    // Emits the default bottom sheet drag handle. Case 10 makes the identical
                    // call, so either id gives the same handle.
                    BottomSheetDefaults.INSTANCE.DragHandle_lgZ2HuY(0.0f, 0.0f, 196608, 0L, composer7, null, null);
                }
                return Unit.INSTANCE;
            case 8:
                GapComposer composer8 = (GapComposer) obj;
                int changed8 = (Integer) obj2;
                if (!CompiledFormKt.shouldExecute(composer8, changed8 & 1, (changed8 & 3) != 2)) {
                    composer8.skipToGroupEnd();
                } else {
                    // Shows the heading label for a URL input.
                    TextKt.Text_Nvy7gAk("Enter URL", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer8, 6, 0, 262142);
                }
                return Unit.INSTANCE;
            case 9:
                GapComposer composer9 = (GapComposer) obj;
                int changed9 = (Integer) obj2;
                if (!CompiledFormKt.shouldExecute(composer9, changed9 & 1, (changed9 & 3) != 2)) {
                    composer9.skipToGroupEnd();
                } else {
                    // Shows a sample address as literal text; it is only displayed here, never
                    // parsed or opened.
                    TextKt.Text_Nvy7gAk("https://example.com/video.mp4", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer9, 6, 0, 262142);
                }
                return Unit.INSTANCE;
            case 10:
                GapComposer composer10 = (GapComposer) obj;
                int changed10 = (Integer) obj2;
                if (!CompiledFormKt.shouldExecute(composer10, changed10 & 1, (changed10 & 3) != 2)) {
                    composer10.skipToGroupEnd();
                } else {
                    // Same drag handle as case 7.
                    BottomSheetDefaults.INSTANCE.DragHandle_lgZ2HuY(0.0f, 0.0f, 196608, 0L, composer10, null, null);
                }
                return Unit.INSTANCE;
            case 11:
                GapComposer composer11 = (GapComposer) obj;
                int changed11 = (Integer) obj2;
                if (!CompiledFormKt.shouldExecute(composer11, changed11 & 1, (changed11 & 3) != 2)) {
                    composer11.skipToGroupEnd();
                } else {
                    // Cases 11 to 13 are field labels for a playlist name, a playlist URL and a
                    // user agent.
                    TextKt.Text_Nvy7gAk("Playlist Name", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer11, 6, 0, 262142);
                }
                return Unit.INSTANCE;
            case 12:
                GapComposer composer12 = (GapComposer) obj;
                int changed12 = (Integer) obj2;
                if (!CompiledFormKt.shouldExecute(composer12, changed12 & 1, (changed12 & 3) != 2)) {
                    composer12.skipToGroupEnd();
                } else {
                    TextKt.Text_Nvy7gAk("Playlist URL", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer12, 6, 0, 262142);
                }
                return Unit.INSTANCE;
            case 13:
                GapComposer composer13 = (GapComposer) obj;
                int changed13 = (Integer) obj2;
                if (!CompiledFormKt.shouldExecute(composer13, changed13 & 1, (changed13 & 3) != 2)) {
                    composer13.skipToGroupEnd();
                } else {
                    // The label says the field is optional, but nothing in this branch enforces or
                    // checks that.
                    TextKt.Text_Nvy7gAk("Custom User-Agent (optional)", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer13, 6, 0, 262142);
                }
                return Unit.INSTANCE;
            case 14:
                GapComposer composer14 = (GapComposer) obj;
                int changed14 = (Integer) obj2;
                if (!CompiledFormKt.shouldExecute(composer14, changed14 & 1, (changed14 & 3) != 2)) {
                    composer14.skipToGroupEnd();
                } else {
                    // Padding of 28 on every side comes before filling the maximum size, so the
                    // icon fills whatever space remains inside that inset rather than the whole
                    // parent.
                    Modifier iconModifier = OffsetKt.padding_3ABfNKs(Modifier.Companion, 28.0f).then(SizeKt.FillWholeMaxSize);
                    ColorScheme colorScheme = MaterialTheme.getColorScheme(composer14);
                    // Tints the warning icon with onErrorContainer. This is the only Icon call in
                    // the class that receives a non-null modifier.
                    DecodeUtils.Icon_ww6aTOc(Icons$Outlined.Warning, null, iconModifier, MaterialTheme.onErrorContainer(composer14), composer14, 438, 0);
                }
                return Unit.INSTANCE;
            case 15:
                GapComposer composer15 = (GapComposer) obj;
                int changed15 = (Integer) obj2;
                if (!CompiledFormKt.shouldExecute(composer15, changed15 & 1, (changed15 & 3) != 2)) {
                    composer15.skipToGroupEnd();
                } else {
                    // Info icon tinted with the theme's primary color and no content description.
                    DecodeUtils.Icon_ww6aTOc(Icons$Outlined.Info, null, null, MaterialTheme.primary(composer15), composer15, 54, 4);
                }
                return Unit.INSTANCE;
            case 16:
                GapComposer composer16 = (GapComposer) obj;
                int changed16 = (Integer) obj2;
                if (!CompiledFormKt.shouldExecute(composer16, changed16 & 1, (changed16 & 3) != 2)) {
                    composer16.skipToGroupEnd();
                } else {
                    // Takes the headlineSmall style from the theme and passes the bold weight
                    // separately alongside it.
                    TextKt.Text_Nvy7gAk("Why this permission is needed", null, 0L, 0L, null, FontWeight.Companion.getBold(), null, 0L, null, null, 0L, 0, false, 0, 0, MaterialTheme.getTypography(composer16).getHeadlineSmall(), composer16, 1572870, 0, 131006);
                }
                return Unit.INSTANCE;
            case 17:
                GapComposer composer17 = (GapComposer) obj;
                int changed17 = (Integer) obj2;
                if (!CompiledFormKt.shouldExecute(composer17, changed17 & 1, (changed17 & 3) != 2)) {
                    composer17.skipToGroupEnd();
                } else {
                    // Label whose text case 18 reuses as its icon's content description.
                    TextKt.Text_Nvy7gAk("Play recently played or first video", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer17, 6, 0, 262142);
                }
                return Unit.INSTANCE;
            case 18:
                GapComposer composer18 = (GapComposer) obj;
                int changed18 = (Integer) obj2;
                if (!CompiledFormKt.shouldExecute(composer18, changed18 & 1, (changed18 & 3) != 2)) {
                    composer18.skipToGroupEnd();
                } else {
                    // Reuses the label text of case 17 as the content description, so the play
                    // icon is announced with the same words.
                    DecodeUtils.Icon_ww6aTOc(Icons$Filled.PlayArrow, "Play recently played or first video", null, 0L, composer18, 54, 12);
                }
                return Unit.INSTANCE;
            case 19:
                GapComposer composer19 = (GapComposer) obj;
                int changed19 = (Integer) obj2;
                if (!CompiledFormKt.shouldExecute(composer19, changed19 & 1, (changed19 & 3) != 2)) {
                    composer19.skipToGroupEnd();
                } else {
                    TextStyle textStyle = MaterialTheme.getTypography(composer19).getHeadlineSmall();
                    // Uses headline-small typography with no extra weight or color.
                    TextKt.Text_Nvy7gAk("Moved to Private Space", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, textStyle, composer19, 6, 0, 131070);
                }
                return Unit.INSTANCE;
            case 20:
                GapComposer composer20 = (GapComposer) obj;
                int changed20 = (Integer) obj2;
                if (!CompiledFormKt.shouldExecute(composer20, changed20 & 1, (changed20 & 3) != 2)) {
                    composer20.skipToGroupEnd();
                } else {
                    TextStyle textStyle2 = MaterialTheme.getTypography(composer20).getHeadlineSmall();
                    // Adds the primary color and extra-bold weight on top of headlineSmall, so
                    // this title is emphasized more than the heading in case 19.
                    TextKt.Text_Nvy7gAk("mpv Documentation", null, MaterialTheme.primary(composer20), 0L, null, FontWeight.Companion.getExtraBold(), null, 0L, null, null, 0L, 0, false, 0, 0, textStyle2, composer20, 1572870, 0, 131002);
                }
                return Unit.INSTANCE;
            case 21:
                GapComposer composer21 = (GapComposer) obj;
                int changed21 = (Integer) obj2;
                if (!CompiledFormKt.shouldExecute(composer21, changed21 & 1, (changed21 & 3) != 2)) {
                    composer21.skipToGroupEnd();
                } else {
                    // Outlined back arrow tinted with the secondary color and no description. Case
                    // 26 instead uses the default back arrow with the description "Back".
                    DecodeUtils.Icon_ww6aTOc(Icons$Outlined.ArrowBack, null, null, MaterialTheme.secondary(composer21), composer21, 54, 4);
                }
                return Unit.INSTANCE;
            case 22:
                GapComposer composer22 = (GapComposer) obj;
                int changed22 = (Integer) obj2;
                if (!CompiledFormKt.shouldExecute(composer22, changed22 & 1, (changed22 & 3) != 2)) {
                    composer22.skipToGroupEnd();
                } else {
                    // Placeholder text in the theme's outline color. The search icon in case 23
                    // uses the same color, so the two read as parts of one search field.
                    TextKt.Text_Nvy7gAk("Search commands, options, properties...", null, MaterialTheme.outline(composer22), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer22, 6, 0, 262138);
                }
                return Unit.INSTANCE;
            case 23:
                GapComposer composer23 = (GapComposer) obj;
                int changed23 = (Integer) obj2;
                if (!CompiledFormKt.shouldExecute(composer23, changed23 & 1, (changed23 & 3) != 2)) {
                    composer23.skipToGroupEnd();
                } else {
                    // Decorative search icon: its content description is null.
                    DecodeUtils.Icon_ww6aTOc(Icons$Outlined.Search, null, null, MaterialTheme.outline(composer23), composer23, 54, 4);
                }
                return Unit.INSTANCE;
            case 24:
                GapComposer composer24 = (GapComposer) obj;
                int changed24 = (Integer) obj2;
                if (!CompiledFormKt.shouldExecute(composer24, changed24 & 1, (changed24 & 3) != 2)) {
                    composer24.skipToGroupEnd();
                } else {
                    // Carries the content description "Clear", so accessibility services can
                    // announce it, unlike the search icon in case 23.
                    DecodeUtils.Icon_ww6aTOc(Icons$Outlined.Clear, "Clear", null, MaterialTheme.outline(composer24), composer24, 54, 4);
                }
                return Unit.INSTANCE;
            case 25:
                GapComposer composer25 = (GapComposer) obj;
                int changed25 = (Integer) obj2;
                if (!CompiledFormKt.shouldExecute(composer25, changed25 & 1, (changed25 & 3) != 2)) {
                    composer25.skipToGroupEnd();
                } else {
                    // A single "All" label with default styling.
                    TextKt.Text_Nvy7gAk("All", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer25, 6, 0, 262142);
                }
                return Unit.INSTANCE;
            case 26:
                GapComposer composer26 = (GapComposer) obj;
                int changed26 = (Integer) obj2;
                if (!CompiledFormKt.shouldExecute(composer26, changed26 & 1, (changed26 & 3) != 2)) {
                    composer26.skipToGroupEnd();
                } else {
                    // Cases 26 to 28 are action icons that each carry a content description and
                    // pass no explicit tint.
                    DecodeUtils.Icon_ww6aTOc(Icons$Default.ArrowBack, "Back", null, 0L, composer26, 54, 12);
                }
                return Unit.INSTANCE;
            case 27:
                GapComposer composer27 = (GapComposer) obj;
                int changed27 = (Integer) obj2;
                if (!CompiledFormKt.shouldExecute(composer27, changed27 & 1, (changed27 & 3) != 2)) {
                    composer27.skipToGroupEnd();
                } else {
                    // Copy action icon, described as "Copy".
                    DecodeUtils.Icon_ww6aTOc(Icons$Filled.ContentCopy, "Copy", null, 0L, composer27, 54, 12);
                }
                return Unit.INSTANCE;
            case 28:
                GapComposer composer28 = (GapComposer) obj;
                int changed28 = (Integer) obj2;
                if (!CompiledFormKt.shouldExecute(composer28, changed28 & 1, (changed28 & 3) != 2)) {
                    composer28.skipToGroupEnd();
                } else {
                    // Share action icon, described as "Share".
                    DecodeUtils.Icon_ww6aTOc(Icons$Filled.Share, "Share", null, 0L, composer28, 54, 12);
                }
                return Unit.INSTANCE;
            // Any id other than 0 to 28 lands here. The skip test still runs so that skipping
            // stays consistent, but when it passes, nothing is emitted.
            default:
                GapComposer composer29 = (GapComposer) obj;
                int changed29 = (Integer) obj2;
                if (!CompiledFormKt.shouldExecute(composer29, changed29 & 1, (changed29 & 3) != 2)) {
                    composer29.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
