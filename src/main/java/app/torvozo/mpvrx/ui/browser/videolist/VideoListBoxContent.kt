/*
 * Draws the video browser's scrolling area inside a Box scope: a lazy grid with fixed columns when
 * the layout mode state is GRID, otherwise a lazy column, each with an optional scroll bar laid
 * over its centre end. Compose calls invoke with the BoxScope, the composer and the changed flags.
 * invoke builds the Box UI node by hand, puts the lazy container inside it, and remembers the
 * item-building lambda and the scroll-bar helpers so that each is rebuilt only when its inputs
 * change. The grid path and the list path each run in their own replace group, and every group
 * opened here is closed again in the same pass.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.torvozo.mpvrx.ui.browser.videolist

import androidx.compose.foundation.`MarqueeSpacing$Companion$$ExternalSyntheticLambda0`
import androidx.compose.foundation.layout.Arrangement
import app.torvozo.mpvrx.compat.BoxKt
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.BoxScopeInstance
import app.torvozo.mpvrx.compat.OffsetKt
import app.torvozo.mpvrx.compat.SizeKt
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.material3.`CheckboxKt$$ExternalSyntheticLambda1`
import androidx.compose.material3.`NavigationBarKt$$ExternalSyntheticLambda11`
import androidx.compose.runtime.Composer
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.torvozo.mpvrx.compat.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.torvozo.mpvrx.compat.ZIndexModifierKt
import app.torvozo.mpvrx.compat.BrushKt
import androidx.compose.ui.node.ComposeUiNode
import app.torvozo.mpvrx.preferences.MediaLayoutMode
import app.torvozo.mpvrx.ui.browser.cards.VideoCardUiConfig
import app.torvozo.mpvrx.ui.browser.components.BrowserTopBarKt
import app.torvozo.mpvrx.ui.browser.playlist.PlaylistScreenLambda42 as PlaylistScreenListLambda
import app.torvozo.mpvrx.ui.browser.selection.SelectionManager
import app.torvozo.mpvrx.compat.DimensionKt
import app.torvozo.mpvrx.compat.Validate
import app.torvozo.mpvrx.compat.shouldExecute
import app.torvozo.mpvrx.compat.end
import app.torvozo.mpvrx.compat.currentCompositionLocalScope
import app.torvozo.mpvrx.compat.SpacedAligned

/**
 * Holds every value the content needs, so that one instance can serve as the composable body of a
 * Box. gridState drives the grid path and listState drives the list path, and each path hands its
 * own state to its scroll bar.
 */
class VideoListBoxContent(
    val gridColumns: Int,
    val selectionManager: SelectionManager,
    val bottomPadding: Float,
    val selectionModeState: MutableState<MediaLayoutMode>,
    val contentBottomPadding: Float,
    val gridState: LazyGridState,
    val videos: List<*>,
    val title: String,
    val visibleState: MutableState<*>,
    val onVideoClick: Function1<*, *>,
    val scrollState: MutableState<*>,
    val onVideoLongClick: Function1<*, *>,
    val config: VideoCardUiConfig,
    val showScrollBar: Boolean,
    val scrollProgress: State<*>,
    val listState: LazyListState,
) : Function3<BoxScope, GapComposer, Int, Unit> {
    /**
     * Returns nothing. All output is UI nodes and remembered slots written through the composer,
     * so the start and end calls must stay balanced on every path, including the skip path.
     */
    override fun invoke(
        scope: BoxScope,
        composer: GapComposer,
        changed: Int,
    ) {
        // CenterEnd places the scroll bar. TopStart is the Box's content alignment in both paths.
        val centerEnd = Alignment.CenterEnd
        val topStart = Alignment.TopStart
        // Runs the body unless shouldExecute reports that the inputs are unchanged. In that case
        // the else branch skips the whole group and keeps the earlier output.
        if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
            val currentMode = selectionModeState.value
            // Inside the GRID branch below, this always resolves to gridColumns. The value 1 is
            // only reached when the mode is not GRID, and that path does not read desiredColumns.
            val desiredColumns = when (currentMode) {
                MediaLayoutMode.GRID -> gridColumns
                else -> 1
            }
            // The two layout modes use different replace-group keys. Switching between grid and
            // list therefore discards the old subtree instead of trying to reuse it.
            if (selectionModeState.value == MediaLayoutMode.GRID) {
                composer.startReplaceGroup(172052172)
                val fillModifier = SizeKt.FillWholeMaxSize
                // Drops the bottom padding while selection mode is on. For example, with
                // bottomPadding 80 the Box gets 80 outside selection mode and 0 inside it, which
                // leaves room for whatever the caller places below the list.
                val boxModifier = OffsetKt.`padding_qDBjuR0$default`(
                    fillModifier, 0.0f, 0.0f, 0.0f,
                    if (selectionManager.isInSelectionMode) 0.0f else bottomPadding, 7
                )
                // Box node hosting the grid and its scroll bar
                val measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(topStart, false)
                // The composite key hash, the current composition locals and the materialized
                // modifier are gathered before the node opens, because the Updater calls below
                // write them into that node.
                val compositeKeyHash = composer.compositeKeyHashCode.hashCode()
                val localMap = composer.currentCompositionLocalScope()
                val materializedModifier = ZIndexModifierKt.materializeModifier(composer, boxModifier)
                val constructor = ComposeUiNode.Constructor
                composer.startReusableNode()
                // On first composition a new ComposeUiNode is created. On later passes the
                // existing node is reused and only the values that changed are set again.
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                Updater.set_impl(composer, measurePolicy, ComposeUiNode.SetMeasurePolicy)
                Updater.set_impl(composer, localMap, ComposeUiNode.SetResolvedCompositionLocals)
                Updater.set_impl(composer, compositeKeyHash, ComposeUiNode.SetCompositeKeyHash)
                // Runs after the measure policy, locals and key hash have been set, and before the
                // modifier is applied, in the same order used for the other node setup here.
                Updater.reconcile_impl(composer, ComposeUiNode.ApplyOnDeactivatedNodeAssertion)
                Updater.set_impl(composer, materializedModifier, ComposeUiNode.SetModifier)
                // Fixed column count, so a gridColumns of 3 always lays out 3 equal columns
                // whatever the width.
                val columns = GridCells.Fixed(desiredColumns)
                // Content padding made from fixed 8 values together with contentBottomPadding, so
                // the last row can scroll clear of any overlay at the bottom.
                val contentPadding = OffsetKt.`PaddingValues_a9UjIt4$default`(8.0f, 8.0f, contentBottomPadding, 2)
                // Both axes space items 4 apart, so the horizontal and vertical gaps in the grid
                // are equal.
                val horizontalArrangement = Arrangement.SpacedAligned(
                    4.0f, true,
                    `MarqueeSpacing$Companion$$ExternalSyntheticLambda0`(7)
                )
                val verticalArrangement = Arrangement.SpacedAligned(
                    4.0f, true,
                    `MarqueeSpacing$Companion$$ExternalSyntheticLambda0`(7)
                )
                // Uses the non-short-circuit or, so every changed call runs on each pass and each
                // stored comparison slot stays in step, even after an earlier input has already
                // been found changed.
                val itemsInvalid = composer.changedInstance(videos) or composer.changed(title) or
                        composer.changed(selectionManager) or composer.changed(visibleState) or
                        composer.changed(onVideoClick) or composer.changed(selectionModeState) or
                        composer.changed(scrollState) or composer.changed(onVideoLongClick) or
                        composer.changed(gridColumns) or composer.changed(config)
                var itemsContent = composer.rememberedValue()
                // Builds the item lambda on the first pass, or when any tracked input differs.
                // Otherwise the remembered builder is reused, so the grid does not get new item
                // content on every recomposition.
                if (itemsInvalid || itemsContent === Composer.Empty) {
                    itemsContent = VideoListItemsBuilder(
                        videos, title, selectionManager, onVideoClick, onVideoLongClick,
                        gridColumns, config, visibleState, selectionModeState, scrollState
                    )
                    composer.updateRememberedValue(itemsContent)
                }
                // Fills the Box with the grid and uses the remembered builder as its content. The
                // grid scrolls with gridState, which the scroll bar below also reads.
                DimensionKt.LazyVerticalGrid(
                    columns, fillModifier, gridState, contentPadding, verticalArrangement,
                    horizontalArrangement, null, false, null, itemsContent as Function1<*, *>, composer, 1769520, 912
                )
                // The scroll bar appears only when it is enabled and the progress is above 0.01. A
                // progress of 0.005 hides it, and 0.02 shows it.
                if (showScrollBar && (scrollProgress.value as Number).toFloat() > 0.01f) {
                    composer.startReplaceGroup(-595837224)
                    val alignedModifier = OffsetKt.`padding_VpY3zN4$default`(
                        with(BoxScopeInstance) { Modifier.align(centerEnd) }, 0.0f, 6.0f, 1
                    )
                    // The graphics-layer block is recreated only when the scrollProgress state
                    // object changes, not on every value it emits.
                    val progressChanged = composer.changed(scrollProgress)
                    var layerBlock = composer.rememberedValue()
                    if (progressChanged || layerBlock === Composer.Empty) {
                        layerBlock = `NavigationBarKt$$ExternalSyntheticLambda11`(scrollProgress, 15)
                        composer.updateRememberedValue(layerBlock)
                    }
                    val scrollBarModifier = BrushKt.graphicsLayer(alignedModifier, layerBlock as Function1<*, *>)
                    // The label lambda is keyed on the videos list instance, so replacing the list
                    // rebuilds it and mutating the same instance does not.
                    val videosChanged = composer.changedInstance(videos)
                    var itemLabel = composer.rememberedValue()
                    if (videosChanged || itemLabel === Composer.Empty) {
                        itemLabel = PlaylistScreenListLambda(videos, 18)
                        composer.updateRememberedValue(itemLabel)
                    }
                    // In the grid path the scroll bar gets gridState and a null list state. The
                    // list path below passes them the other way round.
                    BrowserTopBarKt.ExpressiveScrollBar_gGDLiQ8(
                        scrollBarModifier, null, gridState, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f,
                        0.0f, 0.0f, itemLabel as Function1<*, *>, 0.0f, 0.0f, 0L, composer, 0, 15354
                    )
                    composer.end(false)
                } else {
                    // Opens and closes an empty group under its own key, so the shown and hidden
                    // scroll-bar states keep distinct group structures in the slot table.
                    composer.startReplaceGroup(-595401457)
                    composer.end(false)
                }
                // Closes the Box node before the enclosing replace group. Reversing these two
                // calls would leave the groups unbalanced.
                composer.end(true)
                composer.end(false)
            } else {
                // The list path mirrors the grid path, but it places a LazyColumn in the same kind
                // of Box node and uses its own group keys.
                composer.startReplaceGroup(174751962)
                val fillModifier = SizeKt.FillWholeMaxSize
                val boxModifier = OffsetKt.`padding_qDBjuR0$default`(
                    fillModifier, 0.0f, 0.0f, 0.0f,
                    if (selectionManager.isInSelectionMode) 0.0f else bottomPadding, 7
                )
                // Box node hosting the list and its scroll bar
                val measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(topStart, false)
                val compositeKeyHash = composer.compositeKeyHashCode.hashCode()
                val localMap = composer.currentCompositionLocalScope()
                val materializedModifier = ZIndexModifierKt.materializeModifier(composer, boxModifier)
                val constructor = ComposeUiNode.Constructor
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                Updater.set_impl(composer, measurePolicy, ComposeUiNode.SetMeasurePolicy)
                Updater.set_impl(composer, localMap, ComposeUiNode.SetResolvedCompositionLocals)
                Updater.set_impl(composer, compositeKeyHash, ComposeUiNode.SetCompositeKeyHash)
                Updater.reconcile_impl(composer, ComposeUiNode.ApplyOnDeactivatedNodeAssertion)
                Updater.set_impl(composer, materializedModifier, ComposeUiNode.SetModifier)
                val contentPadding = OffsetKt.`PaddingValues_a9UjIt4$default`(8.0f, 8.0f, contentBottomPadding, 2)
                // Leaves out selectionModeState and gridColumns, which the grid check includes,
                // because the list item lambda built below does not take them.
                val itemsInvalid = composer.changedInstance(videos) or composer.changed(title) or
                        composer.changed(selectionManager) or composer.changed(visibleState) or
                        composer.changed(onVideoClick) or composer.changed(scrollState) or
                        composer.changed(onVideoLongClick) or composer.changed(config)
                var itemsContent = composer.rememberedValue()
                if (itemsInvalid || itemsContent === Composer.Empty) {
                    // The list items are built by CheckboxKt$$ExternalSyntheticLambda1, which is
                    // given the same videos, callbacks, config and states. It is remembered until
                    // one of the inputs above changes.
                    itemsContent = `CheckboxKt$$ExternalSyntheticLambda1`(
                        videos, title, selectionManager, onVideoClick, onVideoLongClick, config,
                        visibleState, scrollState, 2
                    )
                    composer.updateRememberedValue(itemsContent)
                }
                // The column scrolls with listState and uses the same content padding as the grid.
                Validate.LazyColumn(
                    fillModifier, listState, contentPadding, null, null, null, false, null,
                    itemsContent as Function1<*, *>, composer, 6, 504
                )
                // Same visibility threshold as the grid path. The helpers built here differ only
                // in the numeric arguments passed to them.
                if (showScrollBar && (scrollProgress.value as Number).toFloat() > 0.01f) {
                    composer.startReplaceGroup(-536755473)
                    val alignedModifier = OffsetKt.`padding_VpY3zN4$default`(
                        with(BoxScopeInstance) { Modifier.align(centerEnd) }, 0.0f, 6.0f, 1
                    )
                    val progressChanged = composer.changed(scrollProgress)
                    var layerBlock = composer.rememberedValue()
                    if (progressChanged || layerBlock === Composer.Empty) {
                        layerBlock = `NavigationBarKt$$ExternalSyntheticLambda11`(scrollProgress, 14)
                        composer.updateRememberedValue(layerBlock)
                    }
                    val scrollBarModifier = BrushKt.graphicsLayer(alignedModifier, layerBlock as Function1<*, *>)
                    val videosChanged = composer.changedInstance(videos)
                    var itemLabel = composer.rememberedValue()
                    if (videosChanged || itemLabel === Composer.Empty) {
                        itemLabel = PlaylistScreenListLambda(videos, 15)
                        composer.updateRememberedValue(itemLabel)
                    }
                    BrowserTopBarKt.ExpressiveScrollBar_gGDLiQ8(
                        scrollBarModifier, listState, null, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f,
                        0.0f, 0.0f, itemLabel as Function1<*, *>, 0.0f, 0.0f, 0L, composer, 0, 15356
                    )
                    composer.end(false)
                } else {
                    composer.startReplaceGroup(-536319706)
                    composer.end(false)
                }
                composer.end(true)
                composer.end(false)
            }
        } else {
            // When nothing relevant changed, the previous output of this whole group is kept as it
            // is.
            composer.skipToGroupEnd()
        }
    }

}
