// Stand-in for Jetpack Compose's Android internals (AndroidComposeViewAccessibilityDelegateCompat,
// ScrollObservationScope), which no served package has: the accessibility delegate of an
// AndroidComposeView. No accessibility service runs on this host, so it does nothing: it knows no
// semantics nodes, no node has accessibility or input focus, and queued scroll events are only kept.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package androidx.compose.ui.platform

import android.graphics.Rect
import android.view.accessibility.AccessibilityNodeInfo
import androidx.collection.IntObjectMap
import androidx.collection.MutableIntObjectMap
import androidx.collection.emptyIntObjectMap
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.semantics.ScrollAxisRange
import androidx.compose.ui.semantics.SemanticsNodeWithAdjustedBounds

internal class AndroidComposeViewAccessibilityDelegateCompat(val view: AndroidComposeView) {
  val currentSemanticsNodes: IntObjectMap<SemanticsNodeWithAdjustedBounds> = emptyIntObjectMap()
  var accessibilityFocusedVirtualViewId = Int.MIN_VALUE
  var focusedVirtualViewId = Int.MIN_VALUE
  var currentlyAccessibilityFocusedANI: AccessibilityNodeInfo? = null
  var currentlyFocusedANI: AccessibilityNodeInfo? = null
  val pendingHorizontalScrollEvents = MutableIntObjectMap<ScrollAxisRange>()
  val pendingVerticalScrollEvents = MutableIntObjectMap<ScrollAxisRange>()

  fun semanticsNodeIdToAccessibilityVirtualNodeId(id: Int): Int = id

  fun boundsInScreen(node: SemanticsNodeWithAdjustedBounds): Rect =
    node.adjustedBounds.let { Rect(it.left, it.top, it.right, it.bottom) }

  fun notifySubtreeAccessibilityStateChangedIfNeeded(layoutNode: LayoutNode) {}
}

/** The scroll position last reported for one semantics node. */
class ScrollObservationScope(
  val semanticsNodeId: Int,
  var oldXValue: Float?,
  var oldYValue: Float?,
  var horizontalScrollAxisRange: ScrollAxisRange?,
  var verticalScrollAxisRange: ScrollAxisRange?,
)
