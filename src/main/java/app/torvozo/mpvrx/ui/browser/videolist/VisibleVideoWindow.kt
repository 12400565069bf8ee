package app.torvozo.mpvrx.ui.browser.videolist

/**
 * The index range of the videos to prepare for what is on screen: the visible ones plus one more
 * row of [gridColumns], capped at the last index. Null for an empty list.
 */
fun visibleVideoWindow(
  firstVisibleIndex: Int,
  lastVisibleIndex: Int,
  itemCount: Int,
  gridColumns: Int,
): Pair<Int, Int>? {
  if (itemCount <= 0) return null
  val first = firstVisibleIndex.coerceIn(0, itemCount - 1)
  val last = (lastVisibleIndex + gridColumns).coerceIn(first, itemCount - 1)
  return first to last
}
