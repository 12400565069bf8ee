package androidx.compose.ui.draw

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.lazy.grid.LazyGridState

/**
 * No-argument lambdas R8 merged under this name: 19 is how far a reorderable grid scrolls per
 * step while an item is dragged to its edge, 5% of the grid's viewport along its main axis (as
 * reorderable's own rememberReorderableLazyGridState gives).
 */
class `CacheDrawModifierNodeImpl$1`(
  @JvmField val classId: Int,
  @JvmField val `f$0`: Any?,
) : Function0<Any?> {
  override fun invoke(): Any? {
    val info = (`f$0` as LazyGridState).layoutInfo
    val mainAxisSize = if (info.orientation == Orientation.Vertical) info.viewportSize.height else info.viewportSize.width
    return mainAxisSize * 0.05f
  }
}
