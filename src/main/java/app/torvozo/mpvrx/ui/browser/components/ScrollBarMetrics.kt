package app.torvozo.mpvrx.ui.browser.components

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
