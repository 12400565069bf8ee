/*
 * Reports the range of video positions currently on screen, reading the grid state in GRID mode
 * and the list state otherwise. The lowest and highest visible indices, or the first visible index
 * when layout info lists no items, are handed to visibleVideoWindow together with the list size
 * and column count, and its result is returned.
 */
package app.torvozo.mpvrx.ui.browser.videolist

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.MutableState
import app.torvozo.mpvrx.preferences.MediaLayoutMode

class VideoListVisibleWindowProvider(
    val gridState: LazyGridState,
    val listState: LazyListState,
    val gridColumns: Int,
    val videosState: MutableState<*>,
    val layoutModeState: MutableState<MediaLayoutMode>,
) : Function0<Pair<Int, Int>?> {
    /**
     * Layout info can be empty, for example before the first layout. The fallback then uses
     * firstVisibleItemIndex as both ends of the range.
     */
    override fun invoke(): Pair<Int, Int>? {
        val currentVideos = videosState.value as List<*>
        val visibleIndices = if ((layoutModeState.value == MediaLayoutMode.GRID))
            gridState.layoutInfo.visibleItemsInfo.map { it.index } else { listState.layoutInfo.visibleItemsInfo.map { it.index } }
        return if (visibleIndices.isEmpty()) {
            val fallbackIndex = if (layoutModeState.value == MediaLayoutMode.GRID) gridState.firstVisibleItemIndex else listState.firstVisibleItemIndex
            visibleVideoWindow(fallbackIndex, fallbackIndex, currentVideos.size, gridColumns)
        } else { visibleVideoWindow(visibleIndices.minOrNull() ?: 0, visibleIndices.maxOrNull() ?: 0, currentVideos.size, gridColumns) }
    }

}
