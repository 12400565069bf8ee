/*
 * Bundles thirty two-argument callbacks into one class, and the integer given at construction
 * chooses which body runs. Id 0 maps an index and a Segment to that segment's start. Every other
 * id treats its arguments as a GapComposer and an Integer of flags. Each of those branches either
 * skips its group or emits UI: a sized or tinted icon, a text label, or a padded column holding
 * three video-settings cards. All branches except id 0 return Unit, and any id outside 0 to 28
 * falls to the default body, which draws a 24dp Add icon.
 */
package app.torvozo.mpvrx.ui.player.controls.components.sheets;

import app.torvozo.mpvrx.compat.CompiledFormKt;

import androidx.compose.foundation.MarqueeSpacing$Companion$$ExternalSyntheticLambda0;
import app.torvozo.mpvrx.compat.ColumnKt;
import androidx.compose.foundation.layout.ColumnMeasurePolicy;
import app.torvozo.mpvrx.compat.OffsetKt;
import app.torvozo.mpvrx.compat.SizeKt;
import app.torvozo.mpvrx.compat.MaterialTheme;
import app.torvozo.mpvrx.compat.MaterialThemeKt;
import app.torvozo.mpvrx.compat.TextKt;
import androidx.compose.runtime.DynamicProvidableCompositionLocal;
import androidx.compose.runtime.GapComposer;
import app.torvozo.mpvrx.compat.Updater;
import androidx.compose.runtime.internal.PersistentCompositionLocalHashMap;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import app.torvozo.mpvrx.compat.ZIndexModifierKt;
import androidx.compose.ui.node.ComposeUiNode;

import app.torvozo.mpvrx.R;
import app.torvozo.mpvrx.ui.icons.AppIcon;
import app.torvozo.mpvrx.ui.icons.Icons$Default;
import app.torvozo.mpvrx.ui.player.controls.components.panels.DraggablePanelKt;
import app.torvozo.mpvrx.ui.theme.Spacing;
import app.torvozo.mpvrx.ui.theme.SpacingKt;

import app.torvozo.mpvrx.compat.DecodeUtils;

import dev.vivvvek.seeker.Segment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ChaptersSheetKt$$ExternalSyntheticLambda3 implements Function2 {
    /**
     * The id picks the branch in invoke. Because it is final, an instance keeps one behavior for
     * its whole life.
     */
    public final int $r8$classId;

    /**
     * Only stores the id. Nothing checks its range, so an id of 40 or -1 behaves exactly like the
     * default branch.
     */
    public ChaptersSheetKt$$ExternalSyntheticLambda3(int i) {
        this.$r8$classId = i;
    }

    /**
     * The argument types depend on the id: (Integer, Segment) for id 0 and (GapComposer, Integer)
     * for every other id. Each branch casts without checking, so a mismatched pair throws
     * ClassCastException. A null flags Integer throws NullPointerException when it is unboxed.
     */
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Both values are built before the switch and shared by the branches. Case 0 uses neither,
        // because it returns the segment start instead of Unit.
        Unit unit = Unit.INSTANCE;
        Modifier companion = Modifier.Companion;
        switch (this.$r8$classId) {
            case 0:
                ((Integer) obj).intValue();
                Segment it = (Segment) obj2;
                // Returns only the start field, boxed as an Object, and ignores the rest of the
                // segment. Two segments with equal starts therefore give equal results.
                return it.start;
            case 1:
                GapComposer composer = (GapComposer) obj;
                int intValue = ((Integer) obj2).intValue();
                // Bit 0 of the flags, and whether the low two bits differ from 2, go to
                // shouldExecute. For flags 2 that gives (0, false); for flags 3 it gives (1,
                // true). When the call returns false, skipToGroupEnd keeps the group's earlier
                // output instead of emitting it again. Every composable branch below repeats this
                // same test.
                if (!CompiledFormKt.shouldExecute(composer, intValue & 1, (intValue & 3) != 2)) {
                    composer.skipToGroupEnd();
                } else {
                    // Close icon sized 32dp on a fresh Modifier with no tint value. Case 20 is an
                    // exact copy, so change both if they must stay alike.
                    DecodeUtils.Icon_ww6aTOc(Icons$Default.Close, null, SizeKt.size_3ABfNKs(companion, 32.0F), 0L, composer, 438, 8);
                }
                return unit;
            case 2:
                GapComposer composer2 = (GapComposer) obj;
                int intValue2 = ((Integer) obj2).intValue();
                if (!CompiledFormKt.shouldExecute(composer2, intValue2 & 1, (intValue2 & 3) != 2)) {
                    composer2.skipToGroupEnd();
                } else {
                    // Spacing is read from the composition, but the padding and gap are both 16dp
                    DynamicProvidableCompositionLocal localSpacing = SpacingKt.LocalSpacing;
                    ((Spacing) composer2.consume(localSpacing)).getClass();
                    // The padding sits on the column's own modifier, so it surrounds the whole
                    // stack, while the arrangement's 16dp spacing falls between the cards.
                    Modifier modifier = OffsetKt.padding_3ABfNKs(companion, 16.0F);
                    ((Spacing) composer2.consume(localSpacing)).getClass();
                    // Builds the vertical measure policy with 16dp spacing and start alignment. It
                    // must exist before the node is set up, because a setter below stores it on
                    // that node.
                    ColumnMeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(CompiledFormKt.Arrangement$SpacedAligned(16.0F,
                            true, new MarqueeSpacing$Companion$$ExternalSyntheticLambda0(7)),
                            Alignment.Companion.getStart(), composer2, 0);
                    // The composer's key hash is a long. Long.hashCode folds it to an int by
                    // XOR-ing its high and low 32 bits, and that int is what gets set on the node.
                    int currentCompositeKeyHash = Long.hashCode(composer2.getCompositeKeyHashCode());
                    // Captures the composition locals in force at this point, so the node resolves
                    // its values against this scope.
                    PersistentCompositionLocalHashMap currentCompositionLocalScope = CompiledFormKt.currentCompositionLocalScope(composer2);
                    // Turns the padding modifier into the form that is set on the node further
                    // down.
                    Modifier modifierMaterialized = ZIndexModifierKt.materializeModifier(composer2, modifier);
                    ComposeUiNode.Companion.getClass();
                    Function0 constructor = ComposeUiNode.Companion.getConstructor();
                    // Opens the node. The setters and the three card calls must come between this
                    // call and the end call, or the node's group is left unbalanced.
                    composer2.startReusableNode();
                    // While inserting, a new node is built from the constructor. On later passes
                    // the existing node is reused, and the setters that follow update it in place.
                    if (composer2.getInserting()) {
                        composer2.createNode(constructor);
                    } else {
                        composer2.useNode();
                    }
                    // The setters run after the node is chosen and before the children, because
                    // they write onto the current node: measure policy, then locals, then key
                    // hash, and the modifier last.
                    Updater.set_impl(composer2, measurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
                    Updater.set_impl(composer2, currentCompositionLocalScope, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                    Updater.set_impl(composer2, currentCompositeKeyHash, ComposeUiNode.Companion.getSetCompositeKeyHash());
                    Updater.reconcile_impl(composer2, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
                    Updater.set_impl(composer2, modifierMaterialized, ComposeUiNode.Companion.getSetModifier());
                    // The three cards are emitted as children in this order, so they stack top to
                    // bottom. Each gets a null first argument and zero flags.
                    DraggablePanelKt.VideoSettingsFilterPresetsCard(null, composer2, 0);
                    DraggablePanelKt.VideoSettingsFiltersCard(null, composer2, 0);
                    DraggablePanelKt.VideoSettingsDebandCard(null, composer2, 0);
                    // Closes the node opened by startReusableNode. Without it the enclosing
                    // composition would be left inside this column's group.
                    CompiledFormKt.end(composer2, true);
                }
                return unit;
            case 3:
                GapComposer composer3 = (GapComposer) obj;
                int intValue3 = ((Integer) obj2).intValue();
                if (!CompiledFormKt.shouldExecute(composer3, intValue3 & 1, (intValue3 & 3) != 2)) {
                    composer3.skipToGroupEnd();
                } else {
                    // Cases 3 through 15 share one shape: a 20dp icon with no text, tinted with
                    // the onSurfaceVariant color that is looked up through the composer each time.
                    // Only the icon differs between them.
                    AppIcon imageVector = Icons$Default.BlurOn;
                    Modifier iconSize = SizeKt.size_3ABfNKs(companion, 20.0F);
                    DecodeUtils.Icon_ww6aTOc(imageVector, null, iconSize, MaterialTheme.onSurfaceVariant(composer3), composer3, 438, 0);
                }
                return unit;
            case 4:
                GapComposer composer4 = (GapComposer) obj;
                int intValue4 = ((Integer) obj2).intValue();
                if (!CompiledFormKt.shouldExecute(composer4, intValue4 & 1, (intValue4 & 3) != 2)) {
                    composer4.skipToGroupEnd();
                } else {
                    // Among the 20dp icon cases, only Vignette, RoundedCorner, Grain, WbSunny,
                    // Palette, Thermostat and Opacity appear once each.
                    AppIcon imageVector2 = Icons$Default.Vignette;
                    Modifier iconSize2 = SizeKt.size_3ABfNKs(companion, 20.0F);
                    DecodeUtils.Icon_ww6aTOc(imageVector2, null, iconSize2, MaterialTheme.onSurfaceVariant(composer4), composer4, 438, 0);
                }
                return unit;
            case 5:
                GapComposer composer5 = (GapComposer) obj;
                int intValue5 = ((Integer) obj2).intValue();
                if (!CompiledFormKt.shouldExecute(composer5, intValue5 & 1, (intValue5 & 3) != 2)) {
                    composer5.skipToGroupEnd();
                } else {
                    AppIcon imageVector3 = Icons$Default.Gradient;
                    Modifier iconSize3 = SizeKt.size_3ABfNKs(companion, 20.0F);
                    DecodeUtils.Icon_ww6aTOc(imageVector3, null, iconSize3, MaterialTheme.onSurfaceVariant(composer5), composer5, 438, 0);
                }
                return unit;
            case 6:
                GapComposer composer6 = (GapComposer) obj;
                int intValue6 = ((Integer) obj2).intValue();
                if (!CompiledFormKt.shouldExecute(composer6, intValue6 & 1, (intValue6 & 3) != 2)) {
                    composer6.skipToGroupEnd();
                } else {
                    // Identical to case 3. Ids 5 and 10, and ids 7 and 11, are likewise identical
                    // pairs, so edits meant for both ids of a pair must be made twice.
                    AppIcon imageVector4 = Icons$Default.BlurOn;
                    Modifier iconSize4 = SizeKt.size_3ABfNKs(companion, 20.0F);
                    DecodeUtils.Icon_ww6aTOc(imageVector4, null, iconSize4, MaterialTheme.onSurfaceVariant(composer6), composer6, 438, 0);
                }
                return unit;
            case 7:
                GapComposer composer7 = (GapComposer) obj;
                int intValue7 = ((Integer) obj2).intValue();
                if (!CompiledFormKt.shouldExecute(composer7, intValue7 & 1, (intValue7 & 3) != 2)) {
                    composer7.skipToGroupEnd();
                } else {
                    AppIcon imageVector5 = Icons$Default.Brightness6;
                    Modifier iconSize5 = SizeKt.size_3ABfNKs(companion, 20.0F);
                    DecodeUtils.Icon_ww6aTOc(imageVector5, null, iconSize5, MaterialTheme.onSurfaceVariant(composer7), composer7, 438, 0);
                }
                return unit;
            case 8:
                GapComposer composer8 = (GapComposer) obj;
                int intValue8 = ((Integer) obj2).intValue();
                if (!CompiledFormKt.shouldExecute(composer8, intValue8 & 1, (intValue8 & 3) != 2)) {
                    composer8.skipToGroupEnd();
                } else {
                    // RoundedCorner with the same size and tint as its neighbours. Only the icon
                    // reference changes from case to case.
                    AppIcon imageVector6 = Icons$Default.RoundedCorner;
                    Modifier iconSize6 = SizeKt.size_3ABfNKs(companion, 20.0F);
                    DecodeUtils.Icon_ww6aTOc(imageVector6, null, iconSize6, MaterialTheme.onSurfaceVariant(composer8), composer8, 438, 0);
                }
                return unit;
            case 9:
                GapComposer composer9 = (GapComposer) obj;
                int intValue9 = ((Integer) obj2).intValue();
                if (!CompiledFormKt.shouldExecute(composer9, intValue9 & 1, (intValue9 & 3) != 2)) {
                    composer9.skipToGroupEnd();
                } else {
                    AppIcon imageVector7 = Icons$Default.Grain;
                    Modifier iconSize7 = SizeKt.size_3ABfNKs(companion, 20.0F);
                    DecodeUtils.Icon_ww6aTOc(imageVector7, null, iconSize7, MaterialTheme.onSurfaceVariant(composer9), composer9, 438, 0);
                }
                return unit;
            case 10:
                GapComposer composer10 = (GapComposer) obj;
                int intValue10 = ((Integer) obj2).intValue();
                if (!CompiledFormKt.shouldExecute(composer10, intValue10 & 1, (intValue10 & 3) != 2)) {
                    composer10.skipToGroupEnd();
                } else {
                    AppIcon imageVector8 = Icons$Default.Gradient;
                    Modifier iconSize8 = SizeKt.size_3ABfNKs(companion, 20.0F);
                    DecodeUtils.Icon_ww6aTOc(imageVector8, null, iconSize8, MaterialTheme.onSurfaceVariant(composer10), composer10, 438, 0);
                }
                return unit;
            case 11:
                GapComposer composer11 = (GapComposer) obj;
                int intValue11 = ((Integer) obj2).intValue();
                if (!CompiledFormKt.shouldExecute(composer11, intValue11 & 1, (intValue11 & 3) != 2)) {
                    composer11.skipToGroupEnd();
                } else {
                    AppIcon imageVector9 = Icons$Default.Brightness6;
                    Modifier iconSize9 = SizeKt.size_3ABfNKs(companion, 20.0F);
                    DecodeUtils.Icon_ww6aTOc(imageVector9, null, iconSize9, MaterialTheme.onSurfaceVariant(composer11), composer11, 438, 0);
                }
                return unit;
            case 12:
                GapComposer composer12 = (GapComposer) obj;
                int intValue12 = ((Integer) obj2).intValue();
                if (!CompiledFormKt.shouldExecute(composer12, intValue12 & 1, (intValue12 & 3) != 2)) {
                    composer12.skipToGroupEnd();
                } else {
                    // WbSunny, drawn like the other 20dp icons.
                    AppIcon imageVector10 = Icons$Default.WbSunny;
                    Modifier iconSize10 = SizeKt.size_3ABfNKs(companion, 20.0F);
                    DecodeUtils.Icon_ww6aTOc(imageVector10, null, iconSize10, MaterialTheme.onSurfaceVariant(composer12), composer12, 438, 0);
                }
                return unit;
            case 13:
                GapComposer composer13 = (GapComposer) obj;
                int intValue13 = ((Integer) obj2).intValue();
                if (!CompiledFormKt.shouldExecute(composer13, intValue13 & 1, (intValue13 & 3) != 2)) {
                    composer13.skipToGroupEnd();
                } else {
                    AppIcon imageVector11 = Icons$Default.Palette;
                    Modifier iconSize11 = SizeKt.size_3ABfNKs(companion, 20.0F);
                    DecodeUtils.Icon_ww6aTOc(imageVector11, null, iconSize11, MaterialTheme.onSurfaceVariant(composer13), composer13, 438, 0);
                }
                return unit;
            case 14:
                GapComposer composer14 = (GapComposer) obj;
                int intValue14 = ((Integer) obj2).intValue();
                if (!CompiledFormKt.shouldExecute(composer14, intValue14 & 1, (intValue14 & 3) != 2)) {
                    composer14.skipToGroupEnd();
                } else {
                    AppIcon imageVector12 = Icons$Default.Thermostat;
                    Modifier iconSize12 = SizeKt.size_3ABfNKs(companion, 20.0F);
                    DecodeUtils.Icon_ww6aTOc(imageVector12, null, iconSize12, MaterialTheme.onSurfaceVariant(composer14), composer14, 438, 0);
                }
                return unit;
            case 15:
                GapComposer composer15 = (GapComposer) obj;
                int intValue15 = ((Integer) obj2).intValue();
                if (!CompiledFormKt.shouldExecute(composer15, intValue15 & 1, (intValue15 & 3) != 2)) {
                    composer15.skipToGroupEnd();
                } else {
                    AppIcon imageVector13 = Icons$Default.Opacity;
                    Modifier iconSize13 = SizeKt.size_3ABfNKs(companion, 20.0F);
                    DecodeUtils.Icon_ww6aTOc(imageVector13, null, iconSize13, MaterialTheme.onSurfaceVariant(composer15), composer15, 438, 0);
                }
                return unit;
            case 16:
                GapComposer composer16 = (GapComposer) obj;
                int intValue16 = ((Integer) obj2).intValue();
                if (!CompiledFormKt.shouldExecute(composer16, intValue16 & 1, (intValue16 & 3) != 2)) {
                    composer16.skipToGroupEnd();
                } else {
                    // Literal label with flags 6. Unlike case 21, the text is written in the code,
                    // not looked up in string resources.
                    TextKt.Text_Nvy7gAk("Width", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer16, 6, 0, 262142);
                }
                return unit;
            case 17:
                GapComposer composer17 = (GapComposer) obj;
                int intValue17 = ((Integer) obj2).intValue();
                if (!CompiledFormKt.shouldExecute(composer17, intValue17 & 1, (intValue17 & 3) != 2)) {
                    composer17.skipToGroupEnd();
                } else {
                    // Same call as case 16 with a different literal label, and likewise not taken
                    // from resources.
                    TextKt.Text_Nvy7gAk("Height", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer17, 6, 0, 262142);
                }
                return unit;
            case 18:
                GapComposer composer18 = (GapComposer) obj;
                int intValue18 = ((Integer) obj2).intValue();
                if (!CompiledFormKt.shouldExecute(composer18, intValue18 & 1, (intValue18 & 3) != 2)) {
                    composer18.skipToGroupEnd();
                } else {
                    // Add icon with the text "Add", and neither a size modifier nor a tint value.
                    // Compare the default branch, which draws Add at 24dp with null text.
                    DecodeUtils.Icon_ww6aTOc(Icons$Default.Add, "Add", null, 0L, composer18, 54, 12);
                }
                return unit;
            case 19:
                GapComposer composer19 = (GapComposer) obj;
                int intValue19 = ((Integer) obj2).intValue();
                if (!CompiledFormKt.shouldExecute(composer19, intValue19 & 1, (intValue19 & 3) != 2)) {
                    composer19.skipToGroupEnd();
                } else {
                    // AvTimer with no modifier and no text. It takes the same trailing arguments
                    // as case 23's plain Close.
                    DecodeUtils.Icon_ww6aTOc(Icons$Default.AvTimer, null, null, 0L, composer19, 54, 12);
                }
                return unit;
            case 20:
                GapComposer composer20 = (GapComposer) obj;
                int intValue20 = ((Integer) obj2).intValue();
                if (!CompiledFormKt.shouldExecute(composer20, intValue20 & 1, (intValue20 & 3) != 2)) {
                    composer20.skipToGroupEnd();
                } else {
                    // Exact copy of case 1: a Close icon at 32dp.
                    DecodeUtils.Icon_ww6aTOc(Icons$Default.Close, null, SizeKt.size_3ABfNKs(companion, 32.0F), 0L, composer20, 438, 8);
                }
                return unit;
            case 21:
                GapComposer composer21 = (GapComposer) obj;
                int intValue21 = ((Integer) obj2).intValue();
                if (!CompiledFormKt.shouldExecute(composer21, intValue21 & 1, (intValue21 & 3) != 2)) {
                    composer21.skipToGroupEnd();
                } else {
                    // The string is resolved from R.string.pref_subtitles_search_online through
                    // the composer on every run that is not skipped, then passed to Text with
                    // flags 0.
                    String stringResource = DecodeUtils.stringResource(R.string.pref_subtitles_search_online, composer21);
                    TextKt.Text_Nvy7gAk(stringResource, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer21, 0, 0, 262142);
                }
                return unit;
            case 22:
                GapComposer composer22 = (GapComposer) obj;
                int intValue22 = ((Integer) obj2).intValue();
                if (!CompiledFormKt.shouldExecute(composer22, intValue22 & 1, (intValue22 & 3) != 2)) {
                    composer22.skipToGroupEnd();
                } else {
                    // Tinted with the theme's primary color, read through the composer, and drawn
                    // with no size modifier.
                    DecodeUtils.Icon_ww6aTOc(Icons$Default.AutoFixHigh, null, null, MaterialTheme.primary(composer22), composer22, 54, 4);
                }
                return unit;
            case 23:
                GapComposer composer23 = (GapComposer) obj;
                int intValue23 = ((Integer) obj2).intValue();
                if (!CompiledFormKt.shouldExecute(composer23, intValue23 & 1, (intValue23 & 3) != 2)) {
                    composer23.skipToGroupEnd();
                } else {
                    // Plain Close icon with no size and no tint. The other Close branches use 32dp
                    // (cases 1 and 20) or 16dp (case 27).
                    DecodeUtils.Icon_ww6aTOc(Icons$Default.Close, null, null, 0L, composer23, 54, 12);
                }
                return unit;
            case 24:
                GapComposer composer24 = (GapComposer) obj;
                int intValue24 = ((Integer) obj2).intValue();
                if (!CompiledFormKt.shouldExecute(composer24, intValue24 & 1, (intValue24 & 3) != 2)) {
                    composer24.skipToGroupEnd();
                } else {
                    // The only branch tinted with the tertiary color, and it carries the literal
                    // text "Format with AI".
                    DecodeUtils.Icon_ww6aTOc(Icons$Default.AutoAwesome, "Format with AI", null, MaterialTheme.tertiary(composer24), composer24, 54, 4);
                }
                return unit;
            case 25:
                GapComposer composer25 = (GapComposer) obj;
                int intValue25 = ((Integer) obj2).intValue();
                if (!CompiledFormKt.shouldExecute(composer25, intValue25 & 1, (intValue25 & 3) != 2)) {
                    composer25.skipToGroupEnd();
                } else {
                    // Search icon in the primary color, with no size modifier and no text.
                    DecodeUtils.Icon_ww6aTOc(Icons$Default.Search, null, null, MaterialTheme.primary(composer25), composer25, 54, 4);
                }
                return unit;
            case 26:
                GapComposer composer26 = (GapComposer) obj;
                int intValue26 = ((Integer) obj2).intValue();
                if (!CompiledFormKt.shouldExecute(composer26, intValue26 & 1, (intValue26 & 3) != 2)) {
                    composer26.skipToGroupEnd();
                } else {
                    AppIcon imageVector14 = Icons$Default.Download;
                    Modifier iconSize14 = SizeKt.size_3ABfNKs(companion, 20.0F);
                    // A 20dp icon like cases 3 to 15, but tinted primary and carrying the text
                    // "Download".
                    DecodeUtils.Icon_ww6aTOc(imageVector14, "Download", iconSize14, MaterialTheme.primary(composer26), composer26, 438, 0);
                }
                return unit;
            case 27:
                GapComposer composer27 = (GapComposer) obj;
                int intValue27 = ((Integer) obj2).intValue();
                if (!CompiledFormKt.shouldExecute(composer27, intValue27 & 1, (intValue27 & 3) != 2)) {
                    composer27.skipToGroupEnd();
                } else {
                    // The smallest Close icon, at 16dp.
                    DecodeUtils.Icon_ww6aTOc(Icons$Default.Close, null, SizeKt.size_3ABfNKs(companion, 16.0F), 0L, composer27, 438, 8);
                }
                return unit;
            case 28:
                GapComposer composer28 = (GapComposer) obj;
                int intValue28 = ((Integer) obj2).intValue();
                if (!CompiledFormKt.shouldExecute(composer28, intValue28 & 1, (intValue28 & 3) != 2)) {
                    composer28.skipToGroupEnd();
                } else {
                    // Remove icon at 24dp, matching the size of the Add icon in the default
                    // branch.
                    DecodeUtils.Icon_ww6aTOc(Icons$Default.Remove, null, SizeKt.size_3ABfNKs(companion, 24.0F), 0L, composer28, 438, 8);
                }
                return unit;
            default:
                // Reached by any id not listed above, including negatives, so an unexpected id
                // draws this Add icon instead of failing.
                GapComposer composer29 = (GapComposer) obj;
                int intValue29 = ((Integer) obj2).intValue();
                if (!CompiledFormKt.shouldExecute(composer29, intValue29 & 1, (intValue29 & 3) != 2)) {
                    composer29.skipToGroupEnd();
                } else {
                    // Add icon at 24dp with null text, which differs from case 18's unsized Add
                    // that carries the text "Add".
                    DecodeUtils.Icon_ww6aTOc(Icons$Default.Add, null, SizeKt.size_3ABfNKs(companion, 24.0F), 0L, composer29, 438, 8);
                }
                return unit;
        }
    }
}
