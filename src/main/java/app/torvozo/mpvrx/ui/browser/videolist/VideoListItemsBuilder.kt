/*
 * Adds the video cards to a lazy grid. When the grid asks for its content, invoke registers a
 * single items block sized to the video list, keyed by a helper built over that list, and renders
 * each cell through VideoListItemContent, which receives all the stored callbacks, config and
 * states.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package app.torvozo.mpvrx.ui.browser.videolist

import androidx.compose.foundation.lazy.grid.LazyGridIntervalContent
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.ComposableLambdaImpl
import app.torvozo.mpvrx.compat.items
import app.torvozo.mpvrx.ui.browser.cards.VideoCardUiConfig
import app.torvozo.mpvrx.ui.browser.playlist.PlaylistScreenLambda42 as PlaylistScreenListLambda
import app.torvozo.mpvrx.ui.browser.selection.SelectionManager

/**
 * Instances are remembered by the caller and rebuilt only when their inputs change, so one builder
 * serves many grid layouts.
 */
class VideoListItemsBuilder(
    val videos: List<*>,
    val title: String?,
    val selectionManager: SelectionManager,
    val onVideoClick: Function1<*, *>,
    val onVideoLongClick: Function1<*, *>,
    val gridColumns: Int,
    val config: VideoCardUiConfig,
    val visibleState: State<*>,
    val scrollState: MutableState<*>,
    val isListScrolling: State<*>,
) : Function1<LazyGridIntervalContent, Unit> {
    /**
     * An empty videos list registers zero items, so the grid shows no cells.
     */
    override fun invoke(gridContent: LazyGridIntervalContent) {
        val currentVideos = videos
        val videosSize = currentVideos.size
        val key1 = PlaylistScreenListLambda(currentVideos, 17)
        val variant = VideoListItemContent(currentVideos, title, selectionManager, onVideoClick, onVideoLongClick, gridColumns, config, visibleState, scrollState, isListScrolling)
        // Wraps the per-item content in a ComposableLambdaImpl with a fixed key and tracking
        // enabled, so Compose can match each cell's content between passes.
        gridContent.items(videosSize, key1, ComposableLambdaImpl(-1575248872, true, variant))
    }

}
