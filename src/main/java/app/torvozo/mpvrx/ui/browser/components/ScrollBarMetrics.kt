package app.torvozo.mpvrx.ui.browser.components

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp

/**
 * What the fast-scroll bar needs of a list at one moment: the thumb position from 0 to 1, the
 * number of items, the last index worth jumping to, and the thumb's travel in pixels.
 */
data class ScrollMetrics(
  val progress: Float,
  val totalItemsCount: Int,
  val maxScrollIndex: Int,
  val scrollableHeight: Float,
)

/**
 * Remembers what was measured of a list's items along the scroll axis while they were on screen,
 * so the length of the parts not laid out can be estimated: the step from each item (or grid line)
 * to the next, the sizes seen, and running averages of the typical step and size.
 */
class AxisObservationTracker {
  private var totalItems = -1
  private var itemSpacing = -1
  private val observedStridesPx = HashMap<Int, Float>()

  /** Size seen of each item (or grid line) by index. */
  val observedItemSizesPx = HashMap<Int, Float>()

  var representativeStrideSampleCount = 0
    private set
  var representativeStridePx = 0f
    private set
  var representativeItemSizeSampleCount = 0
    private set
  var representativeItemSizePx = 0f
    private set

  /** Forgets everything once the item count or the spacing changes, since indices move then. */
  fun resetIfNeeded(
    totalItems: Int,
    itemSpacing: Int,
  ) {
    if (totalItems == this.totalItems && itemSpacing == this.itemSpacing) return
    this.totalItems = totalItems
    this.itemSpacing = itemSpacing
    observedStridesPx.clear()
    observedItemSizesPx.clear()
    representativeStrideSampleCount = 0
    representativeStridePx = 0f
    representativeItemSizeSampleCount = 0
    representativeItemSizePx = 0f
  }

  /** Adds one sample of the typical step and, when known, the typical size to the averages. */
  fun observeRepresentativeSample(
    stridePx: Float,
    itemSizePx: Float?,
  ) {
    if (stridePx.isFinite() && stridePx > 0f) {
      representativeStrideSampleCount++
      representativeStridePx += (stridePx - representativeStridePx) / representativeStrideSampleCount
    }
    if (itemSizePx != null && itemSizePx.isFinite() && itemSizePx > 0f) {
      representativeItemSizeSampleCount++
      representativeItemSizePx += (itemSizePx - representativeItemSizePx) / representativeItemSizeSampleCount
    }
  }

  /** Records the step from the item at [index] to the next one; steps under 1 px are ignored. */
  fun observeStride(
    stridePx: Int,
    index: Int,
  ) {
    if (stridePx >= 1 && index >= 0) observedStridesPx[index] = stridePx.toFloat()
  }

  /** Pixels from the start of the list to the item at [index]; unseen steps count [fallbackStridePx]. */
  fun distanceBeforeIndex(
    fallbackStridePx: Float,
    index: Int,
  ): Float {
    if (index <= 0) return 0f
    var distance = fallbackStridePx * index
    for ((observedIndex, stride) in observedStridesPx) {
      if (observedIndex < index) distance += stride - fallbackStridePx
    }
    return distance
  }
}

/**
 * The scroll bar's view of a list or grid now, as [ExpressiveScrollBar] measures it: the thumb
 * position from 0 to 1, the item count, the last index worth jumping to, and the thumb's travel in
 * pixels (the bar's height in [scope] less [thumbHeight]). Sizes seen on screen are recorded in the
 * trackers, so the length of what is not laid out can be estimated.
 */
internal fun getScrollStats(
  listState: LazyListState?,
  listObservationTracker: AxisObservationTracker,
  gridState: LazyGridState?,
  gridObservationTracker: AxisObservationTracker,
  density: Density,
  scope: BoxWithConstraintsScope,
  thumbHeight: Dp,
): ScrollMetrics {
  var scrollableHeight: Float
  val maxScrollIndex: Int
  val totalItems: Int
  var estimatedCurrentScrollPx: Float

  if (listState != null) {
    val layoutInfo = listState.layoutInfo
    val visibleItems = layoutInfo.visibleItemsInfo
    val viewportStart = layoutInfo.viewportStartOffset
    val itemSpacing = layoutInfo.mainAxisItemSpacing
    totalItems = layoutInfo.totalItemsCount
    if (visibleItems.isEmpty()) return ScrollMetrics(0f, totalItems, 1, 1f)
    listObservationTracker.resetIfNeeded(totalItems, itemSpacing)
    val sizesById = listObservationTracker.observedItemSizesPx
    val fallbackStride = estimateListFallbackStridePx(visibleItems, itemSpacing)
    listObservationTracker.observeRepresentativeSample(fallbackStride, medianOrNull(visibleItems.map { it.size.toFloat() }))
    visibleItems.forEach { item -> sizesById[item.index] = if (item.size.toFloat() >= 1f) item.size.toFloat() else 1f }
    visibleItems.zipWithNext { current, next ->
      if (next.index == current.index + 1) listObservationTracker.observeStride(next.offset - current.offset, current.index)
    }
    visibleItems.last().let { trailing ->
      if (trailing.index < totalItems - 1) listObservationTracker.observeStride(trailing.size + itemSpacing, trailing.index)
    }
    val viewportSize = (layoutInfo.viewportEndOffset - viewportStart).toFloat().let { if (it >= 1f) it else 1f }
    val estimatedRowStride =
      if (listObservationTracker.representativeStrideSampleCount > 0) {
        listObservationTracker.representativeStridePx
      } else {
        fallbackStride.coerceAtLeast(1f)
      }
    val representativeItemSize =
      if (listObservationTracker.representativeItemSizeSampleCount > 0) {
        listObservationTracker.representativeItemSizePx
      } else {
        medianOrNull(visibleItems.map { it.size.toFloat() })?.coerceAtLeast(1f) ?: 1f
      }
    val estimatedVisibleSlots = (viewportSize / estimatedRowStride).coerceAtLeast(1f)
    val lastIndex = (totalItems - 1).coerceAtLeast(0)
    estimatedCurrentScrollPx =
      (
        listObservationTracker.distanceBeforeIndex(estimatedRowStride, listState.firstVisibleItemIndex) +
          listState.firstVisibleItemScrollOffset
      ).coerceAtLeast(0f)
    val keepStartVisibleDelta = layoutInfo.afterContentPadding - viewportStart
    val estimatedTailStartPx = listObservationTracker.distanceBeforeIndex(estimatedRowStride, lastIndex)
    val estimatedTailSizePx = sizesById[lastIndex] ?: representativeItemSize.coerceAtLeast(1f)
    scrollableHeight = estimatedTailSizePx + estimatedTailStartPx - viewportSize + keepStartVisibleDelta
    if (scrollableHeight < 1f) scrollableHeight = 1f
    maxScrollIndex = (totalItems - estimatedVisibleSlots).toInt().let { if (it < 1) 1 else it }
  } else if (gridState != null) {
    val layoutInfo = gridState.layoutInfo
    totalItems = layoutInfo.totalItemsCount
    val viewportStart = layoutInfo.viewportStartOffset
    val slotsPerLine = layoutInfo.maxSpan
    val itemSpacing = layoutInfo.mainAxisItemSpacing
    gridObservationTracker.resetIfNeeded(totalItems, itemSpacing)
    val sizesById = gridObservationTracker.observedItemSizesPx
    val isVertical = layoutInfo.orientation == Orientation.Vertical
    val observedLineMetrics =
      layoutInfo.visibleItemsInfo
        .groupBy { if (isVertical) it.row else it.column }
        .filterKeys { it >= 0 }
        .map { (line, items) ->
          VisibleGridLineMetrics(
            line,
            items.minOf { if (isVertical) it.offset.y else it.offset.x },
            items.maxOf { if (isVertical) it.size.height else it.size.width },
          )
        }.sortedWith(compareBy<VisibleGridLineMetrics> { it.index }.thenBy { it.offsetPx })
    val safeSlotsPerLine = if (slotsPerLine >= 1) slotsPerLine else 1
    val totalLineCount = ((totalItems + safeSlotsPerLine - 1) / safeSlotsPerLine).let { if (it < 1) 1 else it }
    if (observedLineMetrics.isNotEmpty()) {
      gridObservationTracker.observeRepresentativeSample(
        estimateGridFallbackStridePx(observedLineMetrics, itemSpacing),
        medianOrNull(observedLineMetrics.map { it.sizePx.toFloat() }),
      )
      observedLineMetrics.forEach { line -> sizesById[line.index] = if (line.sizePx.toFloat() >= 1f) line.sizePx.toFloat() else 1f }
      observedLineMetrics.zipWithNext { current, next ->
        if (next.index == current.index + 1) gridObservationTracker.observeStride(next.offsetPx - current.offsetPx, current.index)
      }
      observedLineMetrics.last().let { trailing ->
        if (trailing.index < totalLineCount - 1) gridObservationTracker.observeStride(trailing.sizePx + itemSpacing, trailing.index)
      }
    }
    val viewportSize = (layoutInfo.viewportEndOffset - viewportStart).toFloat().let { if (it >= 1f) it else 1f }
    val estimatedRowStride =
      if (gridObservationTracker.representativeStrideSampleCount > 0) {
        gridObservationTracker.representativeStridePx
      } else {
        estimateGridFallbackStridePx(observedLineMetrics, itemSpacing).coerceAtLeast(1f)
      }
    val representativeItemSize =
      if (gridObservationTracker.representativeItemSizeSampleCount > 0) {
        gridObservationTracker.representativeItemSizePx
      } else {
        medianOrNull(observedLineMetrics.map { it.sizePx.toFloat() })?.coerceAtLeast(1f) ?: 1f
      }
    val estimatedVisibleSlots = (viewportSize / estimatedRowStride).coerceAtLeast(1f)
    val firstVisibleLine = observedLineMetrics.firstOrNull()?.index ?: 0
    val lastLine = (totalLineCount - 1).coerceAtLeast(0)
    estimatedCurrentScrollPx =
      (
        gridObservationTracker.distanceBeforeIndex(estimatedRowStride, firstVisibleLine) +
          gridState.firstVisibleItemScrollOffset
      ).coerceAtLeast(0f)
    val keepStartVisibleDelta = layoutInfo.afterContentPadding - viewportStart
    val estimatedTailStartPx = gridObservationTracker.distanceBeforeIndex(estimatedRowStride, lastLine)
    val estimatedTailSizePx = sizesById[lastLine] ?: representativeItemSize.coerceAtLeast(1f)
    scrollableHeight = (keepStartVisibleDelta + (estimatedTailSizePx + estimatedTailStartPx - viewportSize)).let { if (it < 1f) 1f else it }
    val remainingLines = (totalLineCount - estimatedVisibleSlots).toInt().let { if (it < 1) 1 else it }
    maxScrollIndex = (remainingLines * safeSlotsPerLine).coerceAtMost((totalItems - 1).coerceAtLeast(1))
  } else {
    return ScrollMetrics(0f, 0, 1, 1f)
  }

  if (totalItems == 0) return ScrollMetrics(0f, 0, 1, 1f)

  val canScrollForward = listState?.canScrollForward ?: gridState?.canScrollForward ?: false
  val canScrollBackward = listState?.canScrollBackward ?: gridState?.canScrollBackward ?: false
  val offsetPx = estimatedCurrentScrollPx.coerceIn(0f, scrollableHeight)
  val visualProgress =
    when {
      !canScrollForward && totalItems > 0 -> 1f
      !canScrollBackward -> 0f
      else -> (offsetPx / scrollableHeight).coerceIn(0f, 0.999f)
    }
  val thumbTravelPx = with(density) { scope.maxHeight.toPx() - thumbHeight.toPx() }
  return ScrollMetrics(visualProgress, totalItems, maxScrollIndex, if (thumbTravelPx < 1f) 1f else thumbTravelPx)
}

/**
 * Moves the dragged thumb so its top sits [grabOffset] above the finger at [y], writing the
 * position (0 to 1) to [dragProgressState] and the item to jump to to [pendingScrollIndexState]:
 * the very bottom picks the last item, one item or none picks 0.
 */
internal fun updateProgressFromTouch(
  listState: LazyListState?,
  listObservationTracker: AxisObservationTracker,
  gridState: LazyGridState?,
  gridObservationTracker: AxisObservationTracker,
  density: Density,
  dragProgressState: MutableFloatState,
  pendingScrollIndexState: MutableIntState,
  scope: BoxWithConstraintsScope,
  thumbHeight: Dp,
  y: Float,
  grabOffset: Float,
) {
  val stats = getScrollStats(listState, listObservationTracker, gridState, gridObservationTracker, density, scope, thumbHeight)
  val progress = ((y - grabOffset) / stats.scrollableHeight).coerceIn(0f, 1f)
  dragProgressState.floatValue = progress
  val totalItems = stats.totalItemsCount
  pendingScrollIndexState.intValue =
    when {
      totalItems <= 1 -> 0
      progress >= 1f -> totalItems - 1
      else -> (progress * stats.maxScrollIndex.coerceAtLeast(1)).toInt().coerceIn(0, totalItems - 1)
    }
}
