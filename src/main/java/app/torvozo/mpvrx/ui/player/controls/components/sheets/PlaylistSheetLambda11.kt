/*
 * Builds the playlist sheet in two passes of the same class. Id 0 lays out a full-width surface
 * and passes a fresh instance with id 1 as its content. Id 1 emits a column that holds a header
 * row and a scrolling list. The isPlaying state decides which of the header and the column gets
 * the 16 horizontal padding, and whether items scroll vertically or horizontally. Each layout node
 * that id 1 opens must be closed with end(true), in reverse order of opening.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.torvozo.mpvrx.ui.player.controls.components.sheets

import app.torvozo.mpvrx.compat.`IntIntPair$$ExternalSyntheticOutline0`
import androidx.compose.foundation.`MarqueeSpacing$Companion$$ExternalSyntheticLambda0`
import app.torvozo.mpvrx.compat.`Arrangement$SpacedAligned`
import app.torvozo.mpvrx.compat.ColumnKt
import androidx.compose.foundation.layout.LayoutWeightElement
import app.torvozo.mpvrx.compat.OffsetKt
import app.torvozo.mpvrx.compat.PaddingValuesImpl
import app.torvozo.mpvrx.compat.RowKt
import app.torvozo.mpvrx.compat.SizeKt
import androidx.compose.foundation.lazy.LazyListState
import app.torvozo.mpvrx.compat.RoundedCornerShapeKt
import app.torvozo.mpvrx.compat.CardKt
import app.torvozo.mpvrx.compat.MaterialTheme
import app.torvozo.mpvrx.compat.SurfaceKt
import app.torvozo.mpvrx.compat.TextKt
import app.torvozo.mpvrx.compat.`Composer$Companion`
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.torvozo.mpvrx.compat.Updater
import app.torvozo.mpvrx.compat.Expect_jvmKt
import app.torvozo.mpvrx.compat.`Alignment$Companion`
import androidx.compose.ui.Modifier
import app.torvozo.mpvrx.compat.`Modifier$Companion`
import app.torvozo.mpvrx.compat.ZIndexModifierKt
import androidx.compose.ui.graphics.Color
import app.torvozo.mpvrx.compat.`ComposeUiNode$Companion`
import androidx.compose.ui.text.`MultiParagraph$$ExternalSyntheticLambda0`
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import app.torvozo.mpvrx.ui.editor.`MpvHelpScreen$$ExternalSyntheticLambda11`
import app.torvozo.mpvrx.ui.preferences.`AiIntegrationScreen$$ExternalSyntheticLambda46`
import app.torvozo.mpvrx.ui.preferences.`AiIntegrationScreen$$ExternalSyntheticLambda58`
import app.torvozo.mpvrx.ui.theme.SpacingKt
import coil3.ImageLoader
import kotlinx.collections.immutable.ImmutableList
import app.torvozo.mpvrx.compat.Validate
import app.torvozo.mpvrx.compat.shouldExecute
import app.torvozo.mpvrx.compat.end
import app.torvozo.mpvrx.compat.currentCompositionLocalScope
import app.torvozo.mpvrx.compat.`copy_p1EtxEg$default`

/**
 * Content of the playlist sheet: class id 0 draws the surrounding surface, any other id draws
 * the header row and the list of items inside it.
 */
class PlaylistSheetLambda11(
    private val close: Modifier,
    private val isPlaying: MutableState<Boolean>,
    private val forwardSeek: ImmutableList<PlaylistItem>,
    private val seekLeftForward: LazyListState,
    private val coordinatorLayout: ImageLoader,
    private val floatingToolbar: Function1<PlaylistItem, Unit>,
    private val accentColor: Long,
    private val currentIndex: State<*>,
    private val isEmpty: Boolean,
    private val itemCount: Int,
    private val classId: Int,
) : Function2<Any?, Any?, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val unit = Unit
        // The empty Modifier that the full-width modifier chains below start from.
        val companion = `Modifier$Companion`.`$$INSTANCE`
        // Only 0 is told apart from everything else, so any other id draws the inner column.
        return when (classId) {
            0 -> {
                val composer = p1 as GapComposer
                val changed = p2 as Int
                // Bit 0 and the test (changed and 3) != 2 go to shouldExecute. When it declines,
                // skipToGroupEnd keeps the content composed before.
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    val modifier = SizeKt.fillMaxWidth(companion, 1.0f)
                    val transparent = Color.Transparent
                    // The shape rounds only the two top corners by 16 and leaves the bottom
                    // corners square. The content is a new instance with every captured value and
                    // id 1, wrapped by rememberComposableLambda under a fixed key. That keeps one
                    // lambda across passes.
                    SurfaceKt.Surface_T9BRK9s(
                        modifier,
                        RoundedCornerShapeKt.RoundedCornerShape_a9UjIt4(16.0f, 16.0f, 0.0f, 0.0f),
                        transparent,
                        0L,
                        0.0f,
                        0.0f,
                        null,
                        Expect_jvmKt.rememberComposableLambda(
                            60961543,
                            PlaylistSheetLambda11(
                                close, isPlaying, forwardSeek, seekLeftForward, coordinatorLayout,
                                floatingToolbar, accentColor, currentIndex, isEmpty, itemCount, 1
                            ),
                            composer
                        ),
                        composer,
                        12607878,
                        104
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                unit
            }
            else -> {
                val composer = p1 as GapComposer
                val changed = p2 as Int
                // Same skip test as the id 0 branch.
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    SpacingKt.getSpacing(composer)
                    val state = isPlaying
                    val horizontalPadding: Float
                    // Column horizontal padding is 16 when isPlaying is false and 0 when it is
                    // true; vertical padding is always 8. Each arm opens its own replace group and
                    // closes it at once, so the slot table stays aligned whichever arm runs.
                    if (!state.value) {
                        composer.startReplaceGroup(-1545493971)
                        SpacingKt.getSpacing(composer)
                        composer.end(false)
                        horizontalPadding = 16.0f
                    } else {
                        composer.startReplaceGroup(-1545493527)
                        composer.end(false)
                        horizontalPadding = 0.0f
                    }
                    val modifier = OffsetKt.padding_VpY3zN4(close, horizontalPadding, 8.0f)
                    // The column stacks its children from the top and aligns them to the start
                    // edge.
                    val columnPolicy = ColumnKt.columnMeasurePolicy(OffsetKt.Top, `Alignment$Companion`.Start, composer, 0)
                    // The key hash, the current locals and the materialized modifier are read
                    // before the node is opened, because they are written into it right after.
                    val keyHash = composer.compositeKeyHashCode.hashCode()
                    val localMap = composer.currentCompositionLocalScope()
                    val columnModifier = ZIndexModifierKt.materializeModifier(composer, modifier)
                    val constructor = `ComposeUiNode$Companion`.Constructor
                    // Opens the column node. On first composition (inserting) a node is created
                    // from the constructor; on later passes the existing node is reused with
                    // useNode.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = `ComposeUiNode$Companion`.SetMeasurePolicy
                    // Writes the measure policy, the resolved locals and the key hash, runs
                    // reconcile_impl, then writes the modifier. The header and title nodes below
                    // follow the same order.
                    Updater.set_impl(composer, columnPolicy, setMeasurePolicy)
                    val setResolvedCompositionLocals = `ComposeUiNode$Companion`.SetResolvedCompositionLocals
                    Updater.set_impl(composer, localMap, setResolvedCompositionLocals)
                    val setCompositeKeyHash = `ComposeUiNode$Companion`.SetCompositeKeyHash
                    Updater.set_impl(composer, keyHash, setCompositeKeyHash)
                    val applyOnDeactivatedNodeAssertion = `ComposeUiNode$Companion`.ApplyOnDeactivatedNodeAssertion
                    Updater.reconcile_impl(composer, applyOnDeactivatedNodeAssertion)
                    val setModifier = `ComposeUiNode$Companion`.SetModifier
                    Updater.set_impl(composer, columnModifier, setModifier)

                    // currentIndex must hold a Number. getOrNull returns null for a negative or
                    // too large index, e.g. index 3 in a 3-item list, and null hides the Now
                    // Playing label below.
                    val index = (currentIndex.value as Number).toInt()
                    val list = forwardSeek
                    val playlistItem = list.getOrNull(index)
                    val headerWidth = SizeKt.fillMaxWidth(companion, 1.0f)
                    val headerPadding: Float
                    // Header horizontal padding is the reverse of the column's: 16 when isPlaying
                    // is true, 0 when false, with 12 vertical.
                    if (state.value) {
                        composer.startReplaceGroup(-1792435241)
                        SpacingKt.getSpacing(composer)
                        composer.end(false)
                        headerPadding = 16.0f
                    } else {
                        composer.startReplaceGroup(-1792434797)
                        composer.end(false)
                        headerPadding = 0.0f
                    }
                    SpacingKt.getSpacing(composer)
                    val headerModifier = OffsetKt.padding_VpY3zN4(headerWidth, headerPadding, 12.0f)
                    val centerVertically = `Alignment$Companion`.CenterVertically
                    // The header row puts space between its two children, the weighted title row
                    // and the optional button, and centers them vertically.
                    val headerPolicy = RowKt.rowMeasurePolicy(OffsetKt.SpaceBetween, centerVertically, composer, 54)
                    val headerKeyHash = composer.compositeKeyHashCode.hashCode()
                    val headerLocalMap = composer.currentCompositionLocalScope()
                    val headerNodeModifier = ZIndexModifierKt.materializeModifier(composer, headerModifier)
                    // Opens the header row node, reusing the constructor and setter keys read for
                    // the column.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    Updater.set_impl(composer, headerPolicy, setMeasurePolicy)
                    Updater.set_impl(composer, headerLocalMap, setResolvedCompositionLocals)
                    `IntIntPair$$ExternalSyntheticOutline0`.m(headerKeyHash, composer, setCompositeKeyHash, composer, applyOnDeactivatedNodeAssertion)
                    Updater.set_impl(composer, headerNodeModifier, setModifier)

                    SpacingKt.getSpacing(composer)
                    // The title row spaces its children 8 apart. Its weight of 1 lets it take all
                    // width the button does not use.
                    val titleArrangement = `Arrangement$SpacedAligned`(8.0f, true, `MarqueeSpacing$Companion$$ExternalSyntheticLambda0`(7))
                    val weight = LayoutWeightElement(1.0f, true)
                    val titlePolicy = RowKt.rowMeasurePolicy(titleArrangement, centerVertically, composer, 48)
                    val titleKeyHash = composer.compositeKeyHashCode.hashCode()
                    val titleLocalMap = composer.currentCompositionLocalScope()
                    val titleModifier = ZIndexModifierKt.materializeModifier(composer, weight)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    Updater.set_impl(composer, titlePolicy, setMeasurePolicy)
                    Updater.set_impl(composer, titleLocalMap, setResolvedCompositionLocals)
                    `IntIntPair$$ExternalSyntheticOutline0`.m(titleKeyHash, composer, setCompositeKeyHash, composer, applyOnDeactivatedNodeAssertion)
                    Updater.set_impl(composer, titleModifier, setModifier)

                    val color = accentColor
                    // The bold Now Playing label in the accent color, and a bullet after it,
                    // appear only when the current index points at an item.
                    if (playlistItem != null) {
                        composer.startReplaceGroup(-989230989)
                        TextKt.Text_Nvy7gAk(
                            "Now Playing", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                            TextStyle.`copy_p1EtxEg$default`(
                                MaterialTheme.getTypography(composer).titleSmall, color, 0L, FontWeight.Bold,
                                null, null, 0L, null, null, 0L, null, 16777210
                            ),
                            composer, 6, 0, 131070
                        )
                        val bodyMedium = MaterialTheme.getTypography(composer).bodyMedium
                        TextKt.Text_Nvy7gAk(
                            "\u2022", null, MaterialTheme.getColorScheme(composer).onSurfaceVariant, 0L, null, null,
                            null, 0L, null, null, 0L, 0, false, 0, 0, bodyMedium, composer, 6, 0, 131066
                        )
                        composer.end(false)
                    } else {
                        composer.startReplaceGroup(-988794695)
                        composer.end(false)
                    }
                    // The count comes from itemCount, not from the list size; e.g. 12 gives "12
                    // items".
                    val countText = "$itemCount items"
                    val bodyMedium = MaterialTheme.getTypography(composer).bodyMedium
                    TextKt.Text_Nvy7gAk(
                        countText, null, MaterialTheme.getColorScheme(composer).onSurfaceVariant, 0L, null, null,
                        null, 0L, null, null, 0L, 0, false, 0, 0, bodyMedium, composer, 0, 0, 131066
                    )
                    // Closes the title row node.
                    composer.end(true)

                    val empty = `Composer$Companion`.Empty
                    // The button appears only when isEmpty is false. Both its click handler and
                    // its icon lambda capture the isPlaying state.
                    if (!isEmpty) {
                        composer.startReplaceGroup(1433232814)
                        var onToggle = composer.rememberedValue()
                        // Created only while the slot is empty, so later passes reuse the first
                        // instance.
                        if (onToggle === empty) {
                            onToggle = `AiIntegrationScreen$$ExternalSyntheticLambda58`(state, 3)
                            composer.updateRememberedValue(onToggle)
                        }
                        CardKt.IconButton(
                            onToggle as Function0<Unit>, null, false, null, null,
                            Expect_jvmKt.rememberComposableLambda(
                                -943992812,
                                `MpvHelpScreen$$ExternalSyntheticLambda11`(state, 16),
                                composer
                            ),
                            composer, 1572870, 62
                        )
                        composer.end(false)
                    } else {
                        composer.startReplaceGroup(1433639317)
                        composer.end(false)
                    }
                    // Closes the header row node.
                    composer.end(true)

                    // isPlaying is read again here. When true the items show in a full-width
                    // LazyColumn, otherwise in a LazyRow.
                    val expanded = state.value
                    val lazyListState = seekLeftForward
                    val loader = coordinatorLayout
                    val function = floatingToolbar
                    if (expanded) {
                        composer.startReplaceGroup(270897770)
                        val listModifier = SizeKt.fillMaxWidth(companion, 1.0f)
                        // The column content is rebuilt when the list, the image loader, the click
                        // callback or the accent color changes. Otherwise the remembered content
                        // is passed again.
                        val invalid = composer.changedInstance(list) or composer.changedInstance(loader) or
                            composer.changed(function) or composer.changed(color)
                        var content = composer.rememberedValue()
                        if (invalid || content === empty) {
                            content = `MultiParagraph$$ExternalSyntheticLambda0`(list, loader, function, color)
                            composer.updateRememberedValue(content)
                        }
                        Validate.LazyColumn(
                            listModifier, lazyListState, null, null, null, null, false, null,
                            content as Function1<Any?, Unit>, composer, 6, 508
                        )
                        composer.end(false)
                    } else {
                        composer.startReplaceGroup(271373651)
                        val rowPadding: Float
                        if (state.value) {
                            composer.startReplaceGroup(-1792355689)
                            SpacingKt.getSpacing(composer)
                            composer.end(false)
                            rowPadding = 16.0f
                        } else {
                            composer.startReplaceGroup(-1792355245)
                            composer.end(false)
                            rowPadding = 0.0f
                        }
                        SpacingKt.getSpacing(composer)
                        // Start and end padding are rowPadding and top and bottom are 12. Items
                        // are spaced 12 apart.
                        val paddingValuesImpl = PaddingValuesImpl(rowPadding, 12.0f, rowPadding, 12.0f)
                        SpacingKt.getSpacing(composer)
                        val rowArrangement = `Arrangement$SpacedAligned`(12.0f, true, `MarqueeSpacing$Companion$$ExternalSyntheticLambda0`(7))
                        // Unlike the column content, the row content ignores the accent color, so
                        // a color change alone does not rebuild it.
                        val invalid = composer.changedInstance(list) or composer.changedInstance(loader) or
                            composer.changed(function)
                        var content = composer.rememberedValue()
                        if (invalid || content === empty) {
                            content = `AiIntegrationScreen$$ExternalSyntheticLambda46`(list, loader, function, 5)
                            composer.updateRememberedValue(content)
                        }
                        // Both list modes receive the same LazyListState, seekLeftForward, so one
                        // state object holds the scroll position for either layout.
                        Validate.LazyRow(
                            null, lazyListState, paddingValuesImpl, rowArrangement, null, null, false, null,
                            content as Function1<Any?, Unit>, composer, 0, 489
                        )
                        composer.end(false)
                    }
                    // Closes the column node. The three end(true) calls match the three
                    // startReusableNode calls in reverse order.
                    composer.end(true)
                } else {
                    // Skipped passes keep the composed column as it was.
                    composer.skipToGroupEnd()
                }
                unit
            }
        }
    }
}
