/*
 * Packs eight bodies behind one three-argument function, picked by classId: a slider track, a
 * drawWithCache modifier built from the text-selection handle color, a measure-and-place step, two
 * groups of segmented view-mode buttons, two button contents that can show a small spinner, and a
 * settings row with two lines of text and a switch. Each branch casts captured and the three
 * arguments to the types it expects, so a wrong classId throws at the first cast. flag is the one
 * boolean each branch may use, and its meaning differs per branch. Remembered values sit in the
 * composer's slot table, so a branch must make the same calls in the same order on every
 * recomposition.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package androidx.compose.material3

import app.torvozo.mpvrx.compat.ImageKt
import androidx.compose.foundation.`MarqueeSpacing$Companion$$ExternalSyntheticLambda0`
import androidx.compose.foundation.layout.Arrangement
import app.torvozo.mpvrx.compat.ColumnKt
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.layout.LayoutWeightElement
import app.torvozo.mpvrx.compat.OffsetKt
import app.torvozo.mpvrx.compat.RowKt
import androidx.compose.foundation.layout.RowScope
import app.torvozo.mpvrx.compat.SizeKt
import androidx.compose.foundation.pager.`PagerKt$$ExternalSyntheticLambda1`
import androidx.compose.foundation.text.selection.`AndroidSelectionHandles_androidKt$$ExternalSyntheticLambda9`
import androidx.compose.foundation.text.selection.TextSelectionColors
import app.torvozo.mpvrx.compat.TextSelectionColorsKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.State
import app.torvozo.mpvrx.compat.Updater
import app.torvozo.mpvrx.compat.Expect_jvmKt
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.torvozo.mpvrx.compat.ZIndexModifierKt
import androidx.compose.ui.draw.CacheDrawScope
import app.torvozo.mpvrx.compat.ClipKt
import androidx.compose.ui.draw.DrawResult
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Constraints
import androidx.room.coroutines.`ConnectionPoolImpl$$ExternalSyntheticLambda2`
import app.torvozo.mpvrx.`MainActivity$$ExternalSyntheticLambda19`
import app.torvozo.mpvrx.R
import app.torvozo.mpvrx.repository.ai.LocalModelBenchmark
import app.torvozo.mpvrx.repository.wyzie.WyzieEpisode
import app.torvozo.mpvrx.ui.browser.dialogs.MultiViewModeSelector
import app.torvozo.mpvrx.ui.browser.dialogs.SortDialogClickLambda
import app.torvozo.mpvrx.ui.browser.dialogs.SortDialogComposableLambda
import app.torvozo.mpvrx.ui.browser.dialogs.ViewModeOption
import app.torvozo.mpvrx.ui.browser.dialogs.ViewModeSelector
import app.torvozo.mpvrx.ui.icons.Icons
import app.torvozo.mpvrx.compat.DecodeUtils
import app.torvozo.mpvrx.compat.DrawableUtils
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function3
import app.torvozo.mpvrx.compat.shouldExecute
import app.torvozo.mpvrx.compat.end
import app.torvozo.mpvrx.compat.currentCompositionLocalScope
import app.torvozo.mpvrx.compat.MaterialTheme
import app.torvozo.mpvrx.compat.MaterialThemeKt
import app.torvozo.mpvrx.compat.TextKt
import app.torvozo.mpvrx.compat.ScrimKt
import app.torvozo.mpvrx.compat.ProgressIndicatorKt
import app.torvozo.mpvrx.compat.colors_XqyqHi0
import app.torvozo.mpvrx.compat.itemShape
import app.torvozo.mpvrx.compat.measure_BRTryo0
import app.torvozo.mpvrx.compat.SpacedAligned
import app.torvozo.mpvrx.compat.SwitchKt
import app.torvozo.mpvrx.compat.Track_4EFweAY

/**
 * captured is the single object the chosen branch needs: colors, a callback, a State, a selector,
 * an episode or a benchmark. flag is that branch's boolean and classId selects the branch. All
 * three are fixed at construction.
 */
class `SliderKt$$ExternalSyntheticLambda8`(
    @JvmField val captured: Any?,
    @JvmField val flag: Boolean,
    @JvmField val classId: Int
) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * Takes the same three values with flag first and forwards them to the primary constructor, so
     * both argument orders build identical objects.
     */
    constructor(flag: Boolean, captured: Any?, classId: Int) : this(captured, flag, classId)

    // classId selects which of the bundled bodies runs.
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
        // Any classId outside 0 to 6, negative ones included, falls through to the final else
        // branch, which builds the switch row.
        when (classId) {
            0 -> {
                val colors = captured as SliderColors
                val sliderState = p1 as SliderState
                val composer = p2 as GapComposer
                val changed = p3 as Int
                // Keeps only the bits of changed under mask 14 and then adds the fixed bits
                // 0x6000000. For changed = 23 (binary 10111) the mask leaves 6, so i = 0x6000006,
                // and every other bit the caller set is dropped before the track sees it.
                val i = changed and 14 or 0x6000000
                SliderDefaults.Track_4EFweAY(
                    sliderState,
                    null,
                    flag,
                    colors,
                    null,
                    null,
                    0f,
                    0f,
                    composer,
                    i
                )
                // Function3 must return a value, so the composable branches hand back Unit.
                return Unit
            }

            1 -> {
                val onSwipe = captured as Function0<*>
                val modifier = p1 as Modifier
                val composer = p2 as GapComposer
                // Opens a replace group with a fixed key, which the end(false) call below closes.
                // Both calls must run on every pass to keep the group structure balanced.
                composer.startReplaceGroup(-196777734)
                val handleColor = (composer.consume(TextSelectionColorsKt.LocalTextSelectionColors) as TextSelectionColors).handleColor
                // Uses the non-short-circuit or so that all three changed checks run every time.
                // Each check reads a slot, and skipping one would shift the slots that later calls
                // read. A change to the color, the callback or flag rebuilds the draw lambda.
                val changed = composer.changed(handleColor) or composer.changed(onSwipe) or composer.changed(flag)
                val value = composer.rememberedValue()
                // Composer.Companion.Empty marks a slot with nothing stored yet, as on first
                // composition, so the lambda is built then even when no input changed.
                val remembered = if (changed || value === Composer.Companion.Empty) {
                    val value = `AndroidSelectionHandles_androidKt$$ExternalSyntheticLambda9`(
                        handleColor,
                        onSwipe,
                        flag
                    )
                    composer.updateRememberedValue(value)
                    value
                } else {
                    value
                }
                // Wraps the incoming modifier, so the caller receives a new Modifier chain that
                // draws through the remembered lambda.
                val result = ClipKt.drawWithCache(modifier, remembered as Function1<CacheDrawScope, DrawResult>)
                composer.end(false)
                // Unlike the composable branches, this branch returns the modifier rather than
                // Unit.
                return result
            }

            2 -> {
                val padding = captured as State<*>
                val measureScope = p1 as MeasureScope
                val measurable = p2 as Measurable
                val constraints = (p3 as Constraints)
                // Measures the child with the incoming constraints untouched, so the layout's own
                // size below equals the child's. padding and flag reach only the placement block.
                val result = measurable.measure_BRTryo0(constraints.value)
                val width = result.width
                val height = result.height
                // The placement block gets padding, flag and the measured child. The empty
                // alignment-line map means no extra lines are reported to the parent.
                val placementBlock = `PagerKt$$ExternalSyntheticLambda1`(padding, flag, result, 1)
                return measureScope.layout(width, height, emptyMap(), placementBlock)
            }

            3 -> {
                val viewModeSelector = captured as MultiViewModeSelector
                val singleChoice = p1 as SingleChoiceSegmentedButtonScopeWrapper
                val composer = p2 as GapComposer
                val changed = p3 as Int
                // When the caller left the bits under mask 6 empty, the branch records itself
                // whether the segmented-button scope changed, adding 4 if it did and 2 if not. For
                // example, changed = 0 with an unchanged scope gives i = 2.
                val i = if (changed and 6 == 0) {
                    changed or (if (composer.changed(singleChoice)) 4 else 2)
                } else changed
                // Passes the lowest bit of i and whether the bits under mask 19 differ from 18.
                // When shouldExecute returns false, the whole body is skipped and skipToGroupEnd
                // keeps the earlier output.
                val shouldExecute = composer.shouldExecute(i and 1, (i and 19) != 18)
                if (shouldExecute) {
                    val options = viewModeSelector.options
                    var index = 0
                    // Emits one segmented button per option, in list order, with currentIndex as
                    // its position.
                    for (item in options) {
                        val currentIndex = index
                        index = index + 1
                        // index can only go negative if it wrapped past Int.MAX_VALUE, so this
                        // guard reports an overflow instead of passing a negative position on.
                        if (currentIndex < 0) {
                            DrawableUtils.throwIndexOverflow()
                        }
                        val option = item as ViewModeOption
                        val selected = option.isSelected
                        // The click lambda is keyed on flag and this option. Remembered values are
                        // read by position, so each option's lambda lives in the slot that matches
                        // its pass through the loop.
                        val changed = composer.changed(flag) or composer.changed(option)
                        val value = composer.rememberedValue()
                        val remembered = if (changed || value === Composer.Companion.Empty) {
                            // The lambda captures flag and the option it was built for. The
                            // trailing 3 is passed as given.
                            val value = `ConnectionPoolImpl$$ExternalSyntheticLambda2`(flag, option, 3)
                            composer.updateRememberedValue(value)
                            value
                        } else {
                            value
                        }
                        val onClick = remembered as Function0<Unit>
                        // The shape is chosen from the item's position and the total option count;
                        // for example, index 2 of 3 is the last item.
                        val shape = SegmentedButtonDefaults.itemShape(
                            currentIndex,
                            viewModeSelector.options.size,
                            composer
                        )
                        val local = MaterialThemeKt._localMaterialTheme
                        // Both color arguments get the theme's primary color, read from the theme
                        // composition local.
                        val colors = SegmentedButtonDefaults.colors_XqyqHi0(
                            (composer.consume(local) as MaterialTheme.Values).colorScheme.primary,
                            (composer.consume(local) as MaterialTheme.Values).colorScheme.primary,
                            composer
                        )
                        // Wraps the label as a remembered composable lambda under a fixed key. The
                        // lambda captures the option so the button can render it.
                        val label: Any = Expect_jvmKt.rememberComposableLambda(
                            -1732192975,
                            `MainActivity$$ExternalSyntheticLambda19`(7, option),
                            composer
                        )
                        // Only the bits of i under mask 14, which hold the scope's change state,
                        // are forwarded. The two following ints are passed as given.
                        ScrimKt.SegmentedButton(
                            singleChoice,
                            selected,
                            onClick,
                            shape,
                            null,
                            false,
                            colors,
                            null,
                            null,
                            null,
                            label,
                            composer,
                            i and 14,
                            48,
                            984
                        )
                    }
                } else {
                    // skipToGroupEnd leaves the previously composed buttons in place.
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            4 -> {
                val viewModeSelector = captured as ViewModeSelector
                val singleChoice = p1 as SingleChoiceSegmentedButtonScopeWrapper
                val composer = p2 as GapComposer
                val changed = p3 as Int
                val i = if (changed and 6 == 0) {
                    changed or (if (composer.changed(singleChoice)) 4 else 2)
                } else changed
                val shouldExecute = composer.shouldExecute(i and 1, (i and 19) != 18)
                if (shouldExecute) {
                    // The first button shows isFirstOptionSelected and the second shows its
                    // negation, so exactly one of the two is marked selected.
                    val selected = viewModeSelector.isFirstOptionSelected
                    val changed = composer.changed(flag) or composer.changed(viewModeSelector)
                    val value = composer.rememberedValue()
                    val remembered = if (changed || value === Composer.Companion.Empty) {
                        // The trailing 0 here and the 1 used below tell the two click lambdas
                        // apart. Both lambdas capture flag and the selector.
                        val value = SortDialogClickLambda(flag, viewModeSelector, 0)
                        composer.updateRememberedValue(value)
                        value
                    } else {
                        value
                    }
                    val onClick = remembered as Function0<Unit>
                    // Index 0 of 2 gives the first button's shape; the second button uses index 1
                    // of 2.
                    val shape = SegmentedButtonDefaults.itemShape(0, 2, composer)
                    val local = MaterialThemeKt._localMaterialTheme
                    val colors = SegmentedButtonDefaults.colors_XqyqHi0(
                        (composer.consume(local) as MaterialTheme.Values).colorScheme.primary,
                        (composer.consume(local) as MaterialTheme.Values).colorScheme.primary,
                        composer
                    )
                    // The icon and content lambdas take indices 0 and 1 here and 2 and 3 for the
                    // second button, each under its own fixed key.
                    val icon: Any = Expect_jvmKt.rememberComposableLambda(
                        1416236358,
                        SortDialogComposableLambda(viewModeSelector, 0),
                        composer
                    )
                    val content: Any = Expect_jvmKt.rememberComposableLambda(
                        -2115390536,
                        SortDialogComposableLambda(viewModeSelector, 1),
                        composer
                    )
                    ScrimKt.SegmentedButton(
                        singleChoice,
                        selected,
                        onClick,
                        shape,
                        null,
                        false,
                        colors,
                        null,
                        null,
                        icon,
                        content,
                        composer,
                        i and 14,
                        54,
                        472
                    )
                    val selected1 = selected.not()
                    // Uses the same keys as the first button but a separate slot, because slots
                    // are read in call order.
                    val changed1 = composer.changed(flag) or composer.changed(viewModeSelector)
                    val value1 = composer.rememberedValue()
                    val remembered1 = if (changed1 || value1 === Composer.Companion.Empty) {
                        val value = SortDialogClickLambda(flag, viewModeSelector, 1)
                        composer.updateRememberedValue(value)
                        value
                    } else {
                        value1
                    }
                    val onClick1 = remembered1 as Function0<Unit>
                    val shape1 = SegmentedButtonDefaults.itemShape(1, 2, composer)
                    // Reuses the local read above, but reads the colors again rather than sharing
                    // the first button's.
                    val colors1 = SegmentedButtonDefaults.colors_XqyqHi0(
                        (composer.consume(local) as MaterialTheme.Values).colorScheme.primary,
                        (composer.consume(local) as MaterialTheme.Values).colorScheme.primary,
                        composer
                    )
                    val icon1: Any = Expect_jvmKt.rememberComposableLambda(
                        989053885,
                        SortDialogComposableLambda(viewModeSelector, 2),
                        composer
                    )
                    val content1: Any = Expect_jvmKt.rememberComposableLambda(
                        119772591,
                        SortDialogComposableLambda(viewModeSelector, 3),
                        composer
                    )
                    ScrimKt.SegmentedButton(
                        singleChoice,
                        selected1,
                        onClick1,
                        shape1,
                        null,
                        false,
                        colors1,
                        null,
                        null,
                        icon1,
                        content1,
                        composer,
                        i and 14,
                        54,
                        472
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            5 -> {
                // captured may be null; this affects only the label text below.
                val selectedEpisode = captured as WyzieEpisode?
                val rowScope = p1 as RowScope
                val composer = p2 as GapComposer
                val changed = p3 as Int
                // Here the bits checked are those under mask 1, and mask 17 compared against 16,
                // unlike the segmented-button branches.
                val shouldExecute = composer.shouldExecute(changed and 1, (changed and 17) != 16)
                if (shouldExecute) {
                    // When flag is true, a circular indicator of size 16 and a spacer of width 6
                    // come before the text. Otherwise an empty group with a different key takes
                    // their place, so the two layouts never share slots.
                    if (flag) {
                        composer.startReplaceGroup(636366068)
                        ProgressIndicatorKt.CircularProgressIndicator_4lLiAd8(
                            SizeKt.size_3ABfNKs(Modifier.Companion, 16f),
                            (composer.consume(MaterialThemeKt._localMaterialTheme) as MaterialTheme.Values).colorScheme.primary,
                            2f,
                            0L,
                            0,
                            0f,
                            composer,
                            390,
                            56
                        )
                        OffsetKt.Spacer(composer, SizeKt.width_3ABfNKs(Modifier.Companion, 6f))
                        composer.end(false)
                    } else {
                        composer.startReplaceGroup(636693769)
                        composer.end(false)
                    }
                    // For example, episode_number 7 gives "E7", and no selected episode gives
                    // "Ep".
                    val text = if (selectedEpisode != null) "E${selectedEpisode.episode_number}" else "Ep"
                    TextKt.Text_Nvy7gAk(
                        text,
                        null,
                        0L,
                        0L,
                        null,
                        FontWeight.Bold,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        1,
                        0,
                        (composer.consume(MaterialThemeKt._localMaterialTheme) as MaterialTheme.Values).typography.labelLarge,
                        composer,
                        1572864,
                        24576,
                        114622
                    )
                    // A drop-down arrow of size 20 ends the row, with no content description.
                    DecodeUtils.Icon_ww6aTOc(
                        Icons.Default.ArrowDropDown,
                        null,
                        SizeKt.size_3ABfNKs(Modifier.Companion, 20f),
                        0L,
                        composer,
                        438,
                        8
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            6 -> {
                // A null benchmark gives the label Benchmark, and any other value gives Re-test.
                val benchmark = captured as LocalModelBenchmark?
                val rowScope = p1 as RowScope
                val composer = p2 as GapComposer
                val changed = p3 as Int
                val shouldExecute = composer.shouldExecute(changed and 1, (changed and 17) != 16)
                if (shouldExecute) {
                    // Uses the same spinner-then-spacer pattern as the episode button, with its
                    // own group keys. Here the indicator color argument is 0L.
                    if (flag) {
                        composer.startReplaceGroup(-1627547042)
                        ProgressIndicatorKt.CircularProgressIndicator_4lLiAd8(
                            SizeKt.size_3ABfNKs(Modifier.Companion, 16f),
                            0L,
                            2f,
                            0L,
                            0,
                            0f,
                            composer,
                            390,
                            58
                        )
                        OffsetKt.Spacer(composer, SizeKt.width_3ABfNKs(Modifier.Companion, 6f))
                        composer.end(false)
                    } else {
                        composer.startReplaceGroup(-1627352920)
                        composer.end(false)
                    }
                    val text = if (benchmark == null) "Benchmark" else "Re-test"
                    TextKt.Text_Nvy7gAk(
                        text,
                        null,
                        0L,
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        composer,
                        0,
                        0,
                        262142
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            else -> {
                // The captured callback is both the Switch's onCheckedChange and an input to the
                // row's click lambda. flag is passed to the Switch as its checked value.
                val onIncludeNoMediaCheckedChange = captured as Function1<Boolean, Unit>
                val columnScope = p1 as ColumnScopeInstance
                val composer = p2 as GapComposer
                val changed = p3 as Int
                val shouldExecute = composer.shouldExecute(changed and 1, (changed and 17) != 16)
                if (shouldExecute) {
                    val modifier = SizeKt.fillMaxWidth(Modifier.Companion, 1f)
                    // The click lambda is rebuilt whenever the callback or flag changes, so a
                    // click after a toggle sees the current flag.
                    val changed = composer.changed(onIncludeNoMediaCheckedChange) or composer.changed(flag)
                    val value = composer.rememberedValue()
                    val onClick = if (changed || value === Composer.Companion.Empty) {
                        val value = `CheckboxKt$$ExternalSyntheticLambda3`(4, onIncludeNoMediaCheckedChange, flag)
                        composer.updateRememberedValue(value)
                        value
                    } else {
                        value
                    }
                    // Makes the whole row clickable, not only the switch.
                    val clickableModifier = ImageKt.`clickable_oSLSa3U$default`(
                        modifier, false, null, onClick as Function0<Unit>, 15
                    )
                    // Padding comes after clickable in the chain, so the padding of 16 lies inside
                    // the clickable area.
                    val padding = OffsetKt.padding_3ABfNKs(clickableModifier, 16f)
                    val verticalAlignment = Alignment.Companion.CenterVertically
                    // Spaces the children 12 apart; the lambda is handed over as given.
                    val horizontalArrangement = Arrangement.SpacedAligned(
                        12f,
                        true,
                        `MarqueeSpacing$Companion$$ExternalSyntheticLambda0`(7)
                    )
                    val rowPolicy = RowKt.rowMeasurePolicy(horizontalArrangement, verticalAlignment, composer, 54)
                    // The key hash, the composition locals and the materialized modifier are read
                    // before the node starts, because they describe the position where the node is
                    // emitted.
                    val compositeKeyHash = composer.compositeKeyHashCode.hashCode()
                    val localMap = composer.currentCompositionLocalScope()
                    val materialized = ZIndexModifierKt.materializeModifier(composer, padding)
                    // Starts the Row node by hand: a new node on first insertion, otherwise the
                    // existing one is reused. Its measure policy, locals, key hash and modifier
                    // are then written in that order, and the node stays open until the final
                    // end(true).
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(ComposeUiNode.Companion.Constructor)
                    } else {
                        composer.useNode()
                    }
                    Updater.set_impl(
                        composer,
                        rowPolicy,
                        ComposeUiNode.Companion.SetMeasurePolicy
                    )
                    Updater.set_impl(
                        composer,
                        localMap,
                        ComposeUiNode.Companion.SetResolvedCompositionLocals
                    )
                    Updater.set_impl(
                        composer,
                        Integer.valueOf(compositeKeyHash),
                        ComposeUiNode.Companion.SetCompositeKeyHash
                    )
                    Updater.reconcile_impl(
                        composer,
                        ComposeUiNode.Companion.ApplyOnDeactivatedNodeAssertion
                    )
                    Updater.set_impl(
                        composer,
                        materialized,
                        ComposeUiNode.Companion.SetModifier
                    )
                    // A weight of 1 with fill lets the text column take the width left after the
                    // spacing and the switch.
                    val weight = LayoutWeightElement(1f, true)
                    val arrangement2 = OffsetKt.Top
                    val alignment = Alignment.Companion.Start
                    // Builds a nested Column node the same way as the row; the first end(true)
                    // below closes it.
                    val columnPolicy = ColumnKt.columnMeasurePolicy(arrangement2, alignment, composer, 0)
                    val compositeKeyHash2 = composer.compositeKeyHashCode.hashCode()
                    val localMap2 = composer.currentCompositionLocalScope()
                    val materialized2 = ZIndexModifierKt.materializeModifier(composer, weight)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(ComposeUiNode.Companion.Constructor)
                    } else {
                        composer.useNode()
                    }
                    Updater.set_impl(
                        composer,
                        columnPolicy,
                        ComposeUiNode.Companion.SetMeasurePolicy
                    )
                    Updater.set_impl(
                        composer,
                        localMap2,
                        ComposeUiNode.Companion.SetResolvedCompositionLocals
                    )
                    Updater.set_impl(
                        composer,
                        Integer.valueOf(compositeKeyHash2),
                        ComposeUiNode.Companion.SetCompositeKeyHash
                    )
                    Updater.reconcile_impl(
                        composer,
                        ComposeUiNode.Companion.ApplyOnDeactivatedNodeAssertion
                    )
                    Updater.set_impl(
                        composer,
                        materialized2,
                        ComposeUiNode.Companion.SetModifier
                    )
                    // The title and summary come from string resources, so their text follows the
                    // app's resource configuration.
                    val title = DecodeUtils.stringResource(R.string.pref_folders_include_nomedia_title, composer)
                    val local = MaterialThemeKt._localMaterialTheme
                    TextKt.Text_Nvy7gAk(
                        title,
                        null,
                        0L,
                        0L,
                        null,
                        FontWeight.Bold,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        (composer.consume(local) as MaterialTheme.Values).typography.titleMedium,
                        composer,
                        1572864,
                        0,
                        131006
                    )
                    OffsetKt.Spacer(composer, SizeKt.height_3ABfNKs(Modifier.Companion, 4f))
                    val summary = DecodeUtils.stringResource(
                        R.string.pref_folders_include_nomedia_summary, composer
                    )
                    val bodySmall = (composer.consume(local) as MaterialTheme.Values).typography.bodySmall
                    // The summary uses bodySmall with the onSurfaceVariant color, which sets it
                    // apart from the bold titleMedium title.
                    TextKt.Text_Nvy7gAk(
                        summary,
                        null,
                        (composer.consume(local) as MaterialTheme.Values).colorScheme.onSurfaceVariant,
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        bodySmall,
                        composer,
                        0,
                        0,
                        131066
                    )
                    // Closes the Column before the Switch, so the switch becomes the row's second
                    // child rather than part of the text column.
                    composer.end(true)
                    SwitchKt.Switch(
                        flag,
                        onIncludeNoMediaCheckedChange,
                        null,
                        null,
                        false,
                        null,
                        composer,
                        0,
                        124
                    )
                    // Closes the Row node opened above; the two end(true) calls must match the two
                    // startReusableNode calls.
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
