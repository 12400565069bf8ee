/*
 * A zero-argument function object whose behaviour is chosen by classId. Its two untyped
 * constructor arguments are cast in each branch to whatever that branch needs. The branches
 * compute a scroll speed, run draw, layer, focus, pointer-input, semantics, key-event and
 * accessibility-scroll steps on Compose nodes, end a reorder drag, or compare a key with the
 * dragged key. A caller must pass arguments of exactly the types its branch casts to, or invoke
 * throws ClassCastException. Any classId outside 0 to 11 falls to the key comparison.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package sh.calvin.reorderable

import android.view.KeyEvent
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collection.MutableVector
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.CacheDrawModifierNodeImpl
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.focus.FocusProperties
import androidx.compose.ui.focus.FocusTargetNode
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.ReusableGraphicsLayerScope
import androidx.compose.ui.input.pointer.HitPathTracker
import app.torvozo.mpvrx.compat.removePointerInputModifierNode
import app.torvozo.mpvrx.compat.graphicsLayerScope
import app.torvozo.mpvrx.compat.reorderableLazyCollectionState
import app.torvozo.mpvrx.compat.draggingItemLayoutInfo
import app.torvozo.mpvrx.compat.setPreviousDraggingItemKey
import app.torvozo.mpvrx.compat.draggingItemKey
import app.torvozo.mpvrx.compat.draggingItemDraggedDelta
import app.torvozo.mpvrx.compat.draggingItemInitialOffset
import app.torvozo.mpvrx.compat.oldDraggingItemIndex
import app.torvozo.mpvrx.compat.predictedDraggingItemOffset
import app.torvozo.mpvrx.compat.scope
import app.torvozo.mpvrx.compat.scroller
import app.torvozo.mpvrx.compat.measuredSize
import androidx.compose.ui.layout.LocalPinnableContainer
import androidx.compose.ui.layout.PinnableContainer
import androidx.compose.ui.node.DelegatingNode
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.node.NodeCoordinator
import androidx.compose.ui.node.Nodes
import androidx.compose.ui.node.SemanticsModifierNode
import androidx.compose.ui.node.currentValueOf
import androidx.compose.ui.platform.AndroidComposeView
import androidx.compose.ui.platform.AndroidComposeViewAccessibilityDelegateCompat
import androidx.compose.ui.platform.ScrollObservationScope
import androidx.compose.ui.semantics.SemanticsConfiguration
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.toSize
import androidx.compose.ui.viewinterop.FocusTargetInteropNode
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

class RememberScrollerLambda(
    private val classId: Int,
    private val pixelAmountProviderUpdated: Any?,
    private val durationUpdated: Any?
) : Function0<Any?> {
    /**
     * Side-effect branches return Unit, branch 6 returns the dispatch result, branch 8 a nullable
     * Rect, and the default branch a Boolean.
     */
    override fun invoke(): Any? = when (classId) {
        // scroll speed in pixels per second
        0 -> ((pixelAmountProviderUpdated as MutableState<() -> Number>).value.invoke().toFloat() /
                ((durationUpdated as MutableState<Number>).value.toFloat() / 1000f))

        // run the cache draw block
        1 -> {
            (pixelAmountProviderUpdated as CacheDrawModifierNodeImpl).apply {
                // The cached draw block runs with the given CacheDrawScope as its receiver, and
                // its result is discarded.
                block.invoke(durationUpdated as CacheDrawScope)
            }
            Unit
        }

        // store the focus properties of the target node
        2 -> {
            (pixelAmountProviderUpdated as Ref.ObjectRef<FocusProperties>).element =
                (durationUpdated as FocusTargetNode).fetchFocusProperties()
        }

        // removePointerInputBlock
        3 -> {
            (pixelAmountProviderUpdated as HitPathTracker).removePointerInputModifierNode(
                durationUpdated as Modifier.Node
            )
        }

        // collect the semantics of the layout node into the configuration
        4 -> {
            val nodes = (pixelAmountProviderUpdated as LayoutNode).nodes
            val config = durationUpdated as Ref.ObjectRef<SemanticsConfiguration?>

            // The head's aggregate kind set covers the whole chain, so the walk is skipped when no
            // node carries semantics.
            if ((nodes.head.aggregateChildKindSet and Nodes.Semantics.mask) != 0) {
                // The stack is created only when a delegating node has two or more semantics
                // delegates.
                var mutableVector: MutableVector<Modifier.Node>? = null
                fun MutableVector<Modifier.Node>.pop(): Modifier.Node? {
                    return if (isNotEmpty()) {
                        removeAt(size - 1)
                    } else {
                        null
                    }
                }
                fun MutableVector<Modifier.Node>.push(node: Modifier.Node) {
                    add(node)
                }

                // Walks from tail to head through parent links, exploring each semantics node's
                // delegates depth first.
                var node: Modifier.Node? = nodes.tail
                while (node != null) {
                    if (node.kindSet and Nodes.Semantics.mask != 0) {
                        var curNode: Modifier.Node? = node
                        while (curNode != null) {
                            if (curNode is SemanticsModifierNode) {
                                // A clearing node replaces the configuration with a fresh one,
                                // dropping anything collected before it.
                                if (curNode.shouldClearDescendantSemantics) {
                                    config.element =
                                        SemanticsConfiguration().apply {
                                            isClearingSemantics = true
                                        }
                                }
                                if (curNode.shouldMergeDescendantSemantics) {
                                    // This and the next `!!` require config.element to be
                                    // non-null, either from the caller or from a clearing node
                                    // above; otherwise they throw NullPointerException.
                                    config.element!!.isMergingSemanticsOfDescendants = true
                                }
                                with(curNode) {
                                    config.element!!.applySemantics()
                                }
                            } else if ((curNode.kindSet and Nodes.Semantics.mask) != 0 &&
                                (curNode is DelegatingNode)
                            ) {
                                // The first semantics delegate replaces curNode in place. Later
                                // ones push the pending curNode, if any, and then themselves. With
                                // delegates A, B and C the stack becomes [A, B, C], and C is
                                // popped first.
                                var branchCount = 0
                                var delegate: Modifier.Node? = curNode.delegate
                                while (delegate != null) {
                                    if (delegate.kindSet and Nodes.Semantics.mask != 0) {
                                        branchCount += 1
                                        if (branchCount == 1) {
                                            curNode = delegate
                                        } else {
                                            val mv = mutableVector
                                                ?: MutableVector(arrayOfNulls<Modifier.Node>(16), 0)
                                                    .also { mutableVector = it }
                                            curNode?.let { mv.push(it) }
                                            curNode = null
                                            mv.push(delegate)
                                        }
                                    }
                                    delegate = delegate.child
                                }
                                // With exactly one branch, the loop continues on that delegate
                                // without popping. With zero or several, the next node comes from
                                // the stack.
                                if (branchCount == 1) continue
                            }
                            curNode = mutableVector?.pop()
                        }
                    }
                    node = node.parent
                }
            }
            Unit
        }

        // apply the layer block and track shape and clip changes
        5 -> {
            (pixelAmountProviderUpdated as ReusableGraphicsLayerScope.() -> Unit).apply {
                // The shared layer scope from NodeCoordinator is the receiver for the layer block.
                val layerScope: ReusableGraphicsLayerScope = NodeCoordinator.graphicsLayerScope
                invoke(layerScope)
                val coordinator = durationUpdated as NodeCoordinator
                // Shape equality and clip equality are checked separately, so a change in either
                // one refreshes the cached values.
                val wasClippingShapeCacheValid = coordinator.lastShape == layerScope.shape
                val clipChanged = coordinator.lastClip != layerScope.clip
                if (!wasClippingShapeCacheValid || clipChanged) {
                    coordinator.lastShape = layerScope.shape
                    coordinator.lastClip = layerScope.clip
                    // No invalidation happens on the first run, when wasLayerBlockInvoked is still
                    // false. After that, semantics are invalidated when clip toggles, or when the
                    // shape changes while clipping is on.
                    if (coordinator.wasLayerBlockInvoked && (clipChanged ||
                                (layerScope.clip && !wasClippingShapeCacheValid))) {
                        coordinator.layoutNode.invalidateSemantics()
                    }
                }
                coordinator.wasLayerBlockInvoked = true
                // update the outline on the layer block
                layerScope.outline = layerScope.shape.createOutline(
                    layerScope.size,
                    layerScope.layoutDirection,
                    layerScope.graphicsDensity
                )
            }
            Unit
        }

        // dispatchKeyEvent
        6 -> {
            (pixelAmountProviderUpdated as AndroidComposeView).dispatchKeyEvent(
                durationUpdated as KeyEvent
            )
        }

        // report a scroll of the observed semantics node
        7 -> {
            val compat: AndroidComposeViewAccessibilityDelegateCompat =
                durationUpdated as AndroidComposeViewAccessibilityDelegateCompat
            val scrollObservationScope: ScrollObservationScope =
                pixelAmountProviderUpdated as ScrollObservationScope

            val horizontal = scrollObservationScope.horizontalScrollAxisRange
            val vertical = scrollObservationScope.verticalScrollAxisRange

            val oldXValue = scrollObservationScope.oldXValue
            val oldYValue = scrollObservationScope.oldYValue

            // A delta is computed only when both the axis range and a previous value exist: an old
            // value of 100 and a current 140 give 40. Otherwise the delta is 0.
            val deltaX = if (horizontal != null && oldXValue != null) {
                horizontal.value.invoke() - oldXValue
            } else {
                0f
            }

            val deltaY = if (vertical != null && oldYValue != null) {
                vertical.value.invoke() - oldYValue
            } else {
                0f
            }

            // If neither axis moved, no bounds, invalidation or events are produced, but the old
            // values below are still refreshed.
            if (deltaX != 0f || deltaY != 0f) {
                val virtualNodeId =
                    compat.semanticsNodeIdToAccessibilityVirtualNodeId(
                        scrollObservationScope.semanticsNodeId
                    )

                // Update any active accessibility focused node's bounds
                compat.currentSemanticsNodes[compat.accessibilityFocusedVirtualViewId]
                    ?.also {
                        // A bounds failure for the focused node is swallowed, so the
                        // keyboard-focus update, invalidation and event queueing still run.
                        try {
                            compat.currentlyAccessibilityFocusedANI
                                ?.setBoundsInScreen(compat.boundsInScreen(it))
                        } catch (_: IllegalStateException) {
                            // ignored
                        }
                    }

                // Update any active keyboard focused node's bounds
                compat.currentSemanticsNodes[compat.focusedVirtualViewId]
                    ?.also {
                        try {
                            // Same guard as above, for the keyboard-focused node info.
                            compat.currentlyFocusedANI
                                ?.setBoundsInScreen(compat.boundsInScreen(it))
                        } catch (_: IllegalStateException) {
                            // ignored
                        }
                    }

                // Invalidate the view
                compat.view.invalidate()

                // Queue the scroll events for the scrolled node and notify its subtree
                compat.currentSemanticsNodes[virtualNodeId]?.let { scrolledNodeInfo ->
                    scrolledNodeInfo.semanticsNode?.layoutNode?.let { layoutNode ->
                        horizontal?.let { h ->
                            compat.pendingHorizontalScrollEvents[virtualNodeId] = h
                        }
                        // Pending events are keyed by virtual node id, so a second scroll before
                        // they are sent overwrites the first.
                        vertical?.let { v ->
                            compat.pendingVerticalScrollEvents[virtualNodeId] = v
                        }

                        compat.notifySubtreeAccessibilityStateChangedIfNeeded(layoutNode)
                    }
                }
            }

            // Remember the current scroll position to be able to calculate the delta on the next
            // scroll event
            horizontal?.let { scrollObservationScope.oldXValue = it.value.invoke() }
            vertical?.let { scrollObservationScope.oldYValue = it.value.invoke() }
            Unit
        }

        // bounds from the provider, else the measured bounds of the attached coordinator
        8 -> {
            // The provider itself may be null; a non-null result from it is returned as is.
            val bounds = (pixelAmountProviderUpdated as (() -> Rect?)?)?.invoke()
            if (bounds != null) {
                bounds
            } else {
                // The fallback applies only when the coordinator's tail node is attached,
                // otherwise the result is null. A measured size of 200x50 gives Rect(0, 0, 200,
                // 50).
                val coordinates: NodeCoordinator? =
                    (durationUpdated as NodeCoordinator).takeIf { it.tail.isAttached }
                coordinates?.let { Rect(Offset.Zero, it.measuredSize.toSize()) }
            }
        }

        // read the local pinnable container
        9 -> {
            // Reads the current LocalPinnableContainer value through the node and stores it in the
            // caller's ref.
            val value: FocusTargetInteropNode = durationUpdated as FocusTargetInteropNode
            (pixelAmountProviderUpdated as Ref.ObjectRef<PinnableContainer?>).element =
                value.currentValueOf(LocalPinnableContainer)
        }

        // toggle the state and mark the constraint set dirty
        10 -> {
            // Flips the flag and marks the constraint set dirty in the same call.
            val state: MutableState<Boolean> = (pixelAmountProviderUpdated as MutableState<Boolean>)
            state.value = !state.value
            (durationUpdated as ConstraintSetForInlineDsl).knownDirty = true
        }

        // end the drag, then notify the caller
        11 -> {
            val itemScope = pixelAmountProviderUpdated as ReorderableCollectionItemScopeImpl
            with(itemScope.reorderableLazyCollectionState) {
                // Captured before the drag state is reset below, so the new initial offset keeps
                // the last item position.
                val previousDraggingItemInitialOffset = draggingItemLayoutInfo?.offset

                // The settle animation runs only if an item was being dragged. It snaps the
                // previous-item offset to where the drag ended, then animates it to zero.
                if (draggingItemLayoutInfo?.index != null) {
                    setPreviousDraggingItemKey(draggingItemKey)
                    // Read before launching because the dragged delta is zeroed right after,
                    // before the coroutine is likely to run.
                    val startOffset = draggingItemOffset
                    scope.launch {
                        previousDraggingItemOffset.snapTo(startOffset)
                        previousDraggingItemOffset.animateTo(Offset.Zero)
                    }
                }

                draggingItemDraggedDelta = Offset.Zero
                draggingItemKey = null
                // Falls back to IntOffset.Zero when no dragging item info existed.
                draggingItemInitialOffset = previousDraggingItemInitialOffset ?: IntOffset.Zero
                // The scroller is stopped in its own coroutine scope, not the state's.
                scroller.scope.launch { scroller.stop() }
                oldDraggingItemIndex = null
                predictedDraggingItemOffset = null
            }
            (durationUpdated as () -> Unit).invoke()
        }

        // whether the key is the one being dragged
        else -> {
            (pixelAmountProviderUpdated ==
                    (durationUpdated as ReorderableLazyCollectionState<*>).draggingItemKey)
        }
    }
}
