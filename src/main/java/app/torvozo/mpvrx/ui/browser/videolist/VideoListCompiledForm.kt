@file:Suppress("UNCHECKED_CAST")

package app.torvozo.mpvrx.ui.browser.videolist

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.torvozo.mpvrx.preferences.MediaLayoutMode
import app.torvozo.mpvrx.ui.browser.cards.VideoCardUiConfig
import app.torvozo.mpvrx.ui.browser.selection.SelectionManager

/** The grid cell of the video list (VideoListScreenLambda15) under the name the grid's item builder uses. */
internal fun VideoListItemContent(
  videos: List<*>,
  highlightedPath: String?,
  selectionManager: SelectionManager,
  onVideoClick: Function1<*, *>,
  onVideoLongClick: Function1<*, *>,
  gridColumns: Int,
  config: VideoCardUiConfig,
  selectionMode: State<*>,
  layoutMode: MutableState<*>,
  showProgress: State<*>,
) = VideoListScreenLambda15(
  videos as List<Any?>, highlightedPath, selectionManager, onVideoClick as (Any?) -> Unit, onVideoLongClick as (Any?) -> Unit,
  gridColumns, config, selectionMode as State<Boolean>, layoutMode as MutableState<MediaLayoutMode>, showProgress as State<Boolean>,
)
