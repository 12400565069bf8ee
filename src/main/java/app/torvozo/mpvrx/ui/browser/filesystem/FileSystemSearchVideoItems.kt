/*
 * Builds the video rows of file-system search results in a lazy list, one VideoCard per file. The
 * list extension passes every file to FileSystemVideoItem along with the shared progress,
 * selection and highlight data. That composable then works out the card's state and click handlers
 * for its own file.
 */
package app.torvozo.mpvrx.ui.browser.filesystem

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import app.torvozo.mpvrx.domain.browser.FileSystemItem
import app.torvozo.mpvrx.ui.browser.cards.VideoCard
import app.torvozo.mpvrx.ui.browser.cards.VideoCardUiConfig
import app.torvozo.mpvrx.ui.browser.selection.SelectionManager

internal fun LazyListScope.fileSystemSearchVideoItems(
  videoFiles: List<FileSystemItem.VideoFile>,
  videoProgress: Map<Long, Float>,
  selectionManager: SelectionManager,
  onVideoClick: (FileSystemItem.VideoFile) -> Unit,
  highlightedVideoIds: Set<Long>,
  onVideoLongClick: (FileSystemItem.VideoFile) -> Unit,
  isGridMode: Boolean,
  uiConfig: VideoCardUiConfig,
  tapThumbnailToSelect: State<Boolean>,
) {
  items(videoFiles) { file ->
    FileSystemVideoItem(
      file, videoProgress, selectionManager, onVideoClick, highlightedVideoIds, onVideoLongClick, isGridMode, uiConfig,
      tapThumbnailToSelect,
    )
  }
}

/** One video of a file-system list; the browser's item builder draws its rows with it too. */
@Composable
internal fun FileSystemVideoItem(
  file: FileSystemItem.VideoFile, videoProgress: Map<Long, Float>, selectionManager: SelectionManager,
  onVideoClick: (FileSystemItem.VideoFile) -> Unit, highlightedVideoIds: Set<Long>, onVideoLongClick: (FileSystemItem.VideoFile) -> Unit,
  isGridMode: Boolean, uiConfig: VideoCardUiConfig, tapThumbnailToSelect: State<Boolean>,
) {
    val video = file.video
    // Null when the map has no entry for this video's id, and then passed to the card as null.
    val progress = videoProgress[video.id]
    val isSelected = selectionManager.isSelected(file)
    // Reading the State's value during composition makes Compose redraw this row when the setting
    // changes. A thumbnail tap then either toggles selection or opens the video, while the card's
    // main click always opens it.
    val onThumbClick =
      if (tapThumbnailToSelect.value) {
        { selectionManager.toggle(file) }
      } else {
        { onVideoClick(file) }
      }
    val isHighlighted = file.video.id in highlightedVideoIds

    // Search results never mark a video as recently played, and the highlight comes only from the
    // id set.
    VideoCard(
      video = video,
      onClick = { onVideoClick(file) },
      isRecentlyPlayed = false,
      onLongClick = { onVideoLongClick(file) },
      isSelected = isSelected,
      progressPercentage = progress,
      isHighlighted = isHighlighted,
      onThumbClick = onThumbClick,
      isGridMode = isGridMode,
      config = uiConfig,
    )
}
