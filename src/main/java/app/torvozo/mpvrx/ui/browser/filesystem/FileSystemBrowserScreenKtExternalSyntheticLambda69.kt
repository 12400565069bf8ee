/*
 * Lays out the file browser's list area: a full-size Box that holds a LazyColumn and, when enabled
 * and scrolled, a labelled scroll bar at its end edge. The Box node is emitted by hand through the
 * composer, so the node start, the Updater setters and the closing end(true) must stay paired. The
 * item content is rebuilt as a FileSystemBrowserScreenKtExternalSyntheticLambda86 only when one of
 * its fourteen inputs changes. The scroll bar's label list, layer block and label provider are
 * each remembered behind their own change checks.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.torvozo.mpvrx.ui.browser.filesystem

import app.torvozo.mpvrx.compat.BoxKt
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.BoxScopeInstance
import app.torvozo.mpvrx.compat.OffsetKt
import app.torvozo.mpvrx.compat.SizeKt
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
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
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.node.ComposeUiNode
import app.torvozo.mpvrx.domain.browser.FileSystemItem
import app.torvozo.mpvrx.ui.browser.cards.VideoCardUiConfig
import app.torvozo.mpvrx.ui.browser.components.BrowserTopBarKt
import app.torvozo.mpvrx.ui.browser.playlist.PlaylistScreenLambda42 as PlaylistScreenExternalSyntheticLambda42
import app.torvozo.mpvrx.ui.browser.selection.SelectionManager
import app.torvozo.mpvrx.compat.DrawableUtils
import app.torvozo.mpvrx.compat.Validate
import app.torvozo.mpvrx.compat.shouldExecute
import app.torvozo.mpvrx.compat.end
import app.torvozo.mpvrx.compat.currentCompositionLocalScope

class FileSystemBrowserScreenKtExternalSyntheticLambda69 : Function3<BoxScope, GapComposer, Int, Unit> {
    val padding: Float
    val listState: LazyListState
    val hideBreadcrumbs: Boolean
    /**
     * items is read here only to check whether it is empty, in the label rule; its contents go to
     * the item content lambda.
     */
    val items: List<Any>
    val onItemClick: (Any) -> Unit
    /**
     * items1 supplies the folder and video entries whose names become scroll bar labels.
     */
    val items1: List<Any>
    val manager: SelectionManager
    /**
     * The constructor takes a MutableState, but the field stores it as read-only State; this class
     * only passes it on to the item content.
     */
    val state1: State<Boolean>
    val onAction: (Any) -> Unit
    val onAction1: (Any) -> Unit
    val map: Map<Any, Any>
    val onAction2: (Any) -> Unit
    val set: Set<Any>
    val onAction3: (Any) -> Unit
    val isSelected: Boolean
    val config: VideoCardUiConfig
    val showScrollBar: Boolean
    /**
     * Its value is read during composition in the scroll bar condition, so a change to it
     * recomposes this scope; it also feeds the graphics layer block.
     */
    val scrollFraction: State<Float>

    constructor(
        padding: Float,
        listState: LazyListState,
        hideBreadcrumbs: Boolean,
        items: List<Any>,
        onItemClick: (Any) -> Unit,
        items1: List<Any>,
        manager: SelectionManager,
        state1: MutableState<Boolean>,
        onAction: (Any) -> Unit,
        onAction1: (Any) -> Unit,
        map: Map<Any, Any>,
        onAction2: (Any) -> Unit,
        set: Set<Any>,
        onAction3: (Any) -> Unit,
        isSelected: Boolean,
        config: VideoCardUiConfig,
        showScrollBar: Boolean,
        scrollFraction: State<Float>
    ) {
        this.padding = padding
        this.listState = listState
        this.hideBreadcrumbs = hideBreadcrumbs
        this.items = items
        this.onItemClick = onItemClick
        this.items1 = items1
        this.manager = manager
        this.state1 = state1
        this.onAction = onAction
        this.onAction1 = onAction1
        this.map = map
        this.onAction2 = onAction2
        this.set = set
        this.onAction3 = onAction3
        this.isSelected = isSelected
        this.config = config
        this.showScrollBar = showScrollBar
        this.scrollFraction = scrollFraction
    }

    override fun invoke(box: BoxScope, composer: GapComposer, changed: Int) {
        // When shouldExecute returns false, the whole Box, list and scroll bar included, is
        // skipped through skipToGroupEnd.
        if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
            val element = SizeKt.FillWholeMaxSize
            // Children are placed at the top start unless they set their own alignment, as the
            // scroll bar does with CenterEnd.
            val policy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
            val hashCode = composer.compositeKeyHashCode.hashCode()
            val localMap = composer.currentCompositionLocalScope()
            val modifier = ZIndexModifierKt.materializeModifier(composer, element)
            val nodeFactory = ComposeUiNode.Constructor
            // A new node is created only while inserting; otherwise the existing one is reused.
            // The end(true) call at the close of the body finishes it.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            Updater.set_impl(composer, policy, ComposeUiNode.SetMeasurePolicy)
            Updater.set_impl(composer, localMap, ComposeUiNode.SetResolvedCompositionLocals)
            Updater.set_impl(composer, hashCode, ComposeUiNode.SetCompositeKeyHash)
            Updater.reconcile_impl(composer, ComposeUiNode.ApplyOnDeactivatedNodeAssertion)
            Updater.set_impl(composer, modifier, ComposeUiNode.SetModifier)
            // The content padding combines two fixed 8-unit values with the caller's padding; the
            // trailing argument is the default mask for the $default helper.
            val contentPadding = OffsetKt.`PaddingValues_a9UjIt4$default`(8.0f, 8.0f, padding, 2)
            // A change in any single input forces a rebuild. listState, padding, showScrollBar and
            // scrollFraction are left out because the content lambda does not capture them.
            val contentChanged = composer.changed(hideBreadcrumbs) or
                composer.changedInstance(items) or
                composer.changed(onItemClick) or
                composer.changedInstance(items1) or
                composer.changed(manager) or
                composer.changed(state1) or
                composer.changed(onAction) or
                composer.changed(onAction1) or
                composer.changedInstance(map) or
                composer.changed(onAction2) or
                composer.changedInstance(set) or
                composer.changed(onAction3) or
                composer.changed(isSelected) or
                composer.changed(config)
            var content = composer.rememberedValue()
            // Composer.Empty marks the first composition, when no content lambda has been stored
            // yet.
            if (contentChanged || content === Composer.Empty) {
                content = FileSystemBrowserScreenKtExternalSyntheticLambda86(
                    hideBreadcrumbs,
                    items,
                    items1,
                    onItemClick,
                    manager,
                    onAction,
                    onAction1,
                    state1,
                    map,
                    onAction2,
                    set,
                    onAction3,
                    isSelected,
                    config
                )
                composer.updateRememberedValue(content)
            }
            // The list uses the same FillWholeMaxSize element as the Box, so it fills the Box, and
            // the scroll bar emitted after it is drawn over it.
            Validate.LazyColumn(
                element,
                listState,
                contentPadding,
                null,
                null,
                null,
                false,
                null,
                content as (LazyListScope) -> Unit,
                composer,
                6,
                504
            )
            // Example: showScrollBar true with scrollFraction 0.005 takes the else branch and
            // draws no bar, while 0.02 draws it. The two branches open replace groups with
            // different keys, so the slot table tells them apart when the condition flips.
            if (showScrollBar && scrollFraction.value > 0.01f) {
                composer.startReplaceGroup(-1849861566)
                // The check is keyed on exactly the three inputs the label rule reads: items1,
                // hideBreadcrumbs and items.
                val labelsChanged = composer.changed(items1) or composer.changed(hideBreadcrumbs) or composer.changed(items)
                var labels = composer.rememberedValue()
                if (labelsChanged || labels === Composer.Empty) {
                    // Scroll bar labels: an unnamed leading entry, then folder names, then video names
                    val builder = DrawableUtils.createListBuilder<String?>()
                    // A leading null is added only when there is no back entry and items is not
                    // empty. Example: hideBreadcrumbs false, items non-empty, 2 folders and 3 videos in
                    // items1 give 6 labels, with index 0 null.
                    if (!hideBreadcrumbs && !items.isEmpty()) {
                        builder.add(null)
                    }
                    for (folder in items1.filterIsInstance<FileSystemItem.Folder>()) {
                        builder.add(folder.name)
                    }
                    for (file in items1.filterIsInstance<FileSystemItem.VideoFile>()) {
                        builder.add(file.video.displayName)
                    }
                    labels = DrawableUtils.build(builder)
                    composer.updateRememberedValue(labels)
                }
                val scrollLabels = labels as List<*>
                // The bar is aligned to the centre of the Box's end edge. Its last padding value
                // is padding plus 6, for example 86 when padding is 80.
                val alignedModifier = OffsetKt.`padding_qDBjuR0$default`(
                    with(BoxScopeInstance) { Modifier.align(Alignment.CenterEnd) },
                    0.0f,
                    6.0f,
                    2.0f,
                    padding + 6.0f,
                    1
                )
                // The layer block is rebuilt only when a different scrollFraction State object is
                // passed, not when its value moves.
                val fractionChanged = composer.changed(scrollFraction)
                var layerBlock = composer.rememberedValue()
                if (fractionChanged || layerBlock === Composer.Empty) {
                    layerBlock = `NavigationBarKt$$ExternalSyntheticLambda11`(scrollFraction, 7)
                    composer.updateRememberedValue(layerBlock)
                }
                val scrollModifier = BrushKt.graphicsLayer(alignedModifier, layerBlock as (GraphicsLayerScope) -> Unit)
                // The provider is keyed on the label list instance: a rebuilt list from the step
                // above yields a new provider, and an unchanged list keeps the old one.
                val labelsInstanceChanged = composer.changedInstance(scrollLabels)
                var labelProvider = composer.rememberedValue()
                if (labelsInstanceChanged || labelProvider === Composer.Empty) {
                    labelProvider = PlaylistScreenExternalSyntheticLambda42(scrollLabels, 2)
                    composer.updateRememberedValue(labelProvider)
                }
                // The bar follows the same listState as the LazyColumn and gets its labels only
                // through labelProvider. That provider is built from scrollLabels, whose first
                // entry may be null.
                BrowserTopBarKt.ExpressiveScrollBar_gGDLiQ8(
                    scrollModifier,
                    listState,
                    null,
                    0.0f,
                    0.0f,
                    0.0f,
                    0.0f,
                    0.0f,
                    0.0f,
                    0.0f,
                    labelProvider as (Int) -> String?,
                    0.0f,
                    0.0f,
                    0L,
                    composer,
                    0,
                    15356
                )
                // Closes the replace group opened for the visible bar.
                composer.end(false)
            } else {
                // An empty group with its own key keeps the slot layout matched when the bar is
                // hidden.
                composer.startReplaceGroup(-1848996666)
                composer.end(false)
            }
            // Closes the Box node started before the Updater setters.
            composer.end(true)
        } else {
            composer.skipToGroupEnd()
        }
    }
}
