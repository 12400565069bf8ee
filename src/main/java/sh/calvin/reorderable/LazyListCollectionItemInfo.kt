/*
 * Adapts a measured lazy-list item to LazyCollectionItemInfo, turning its single-axis offset and
 * size into two-dimensional values along the list's orientation. Each property reads the wrapped
 * item on every access instead of copying it at construction.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package sh.calvin.reorderable

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.lazy.LazyListMeasuredItem
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize

class LazyListCollectionItemInfo(
    private val item: LazyListMeasuredItem,
    private val orientation: Orientation
) : LazyCollectionItemInfo<Any> {
    override val key: Any
        get() = item.key

    override val index: Int
        get() = item.index

    /**
     * The cross axis is always zero: a vertical item at offset 120 reports IntOffset(0, 120), a
     * horizontal one IntOffset(120, 0).
     */
    override val offset: IntOffset
        get() = when (orientation) {
            Orientation.Vertical -> IntOffset(0, item.offset)
            Orientation.Horizontal -> IntOffset(item.offset, 0)
        }

    override val size: IntSize
        get() = when (orientation) {
            Orientation.Vertical -> IntSize(0, item.size)
            Orientation.Horizontal -> IntSize(item.size, 0)
        }

    override val data: Any
        get() = item
}
