/*
 * Draws one row of the file browser's lazy list: invoke casts the captured untyped list, map, set
 * and callbacks to their concrete types and passes them, with the video at the given index, to
 * FileSystemVideoItem.
 */
@file:Suppress("UNCHECKED_CAST")

package app.torvozo.mpvrx.ui.browser.folderlist

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import app.torvozo.mpvrx.compat.runComposable
import app.torvozo.mpvrx.domain.browser.FileSystemItem
import app.torvozo.mpvrx.ui.browser.cards.VideoCardUiConfig
import app.torvozo.mpvrx.ui.browser.filesystem.FileSystemVideoItem
import app.torvozo.mpvrx.ui.browser.selection.SelectionManager

/**
 * Item of the file browser's list as R8 named it: the video file at the index, drawn by the first
 * commit's file-system video item (fileSystemSearchVideoItems' row) with the same arguments.
 */
class FolderListScreenListContentItemsDefault4(
  @JvmField val videos: List<*>,
  @JvmField val videoProgress: Map<*, *>,
  @JvmField val selectionManager: SelectionManager,
  @JvmField val onVideoClick: Function1<*, *>,
  @JvmField val highlightedVideoIds: Set<*>,
  @JvmField val onVideoLongClick: Function1<*, *>,
  @JvmField val isGridMode: Boolean,
  @JvmField val uiConfig: VideoCardUiConfig,
  @JvmField val tapThumbnailToSelect: State<*>,
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
  /**
   * The index comes from the lazy list and must be below videos.size; the element cast is checked,
   * so an item that is not a VideoFile fails here, while the generic casts of the map, set and
   * callbacks are unchecked and fail only where a wrong value is used.
   */
  override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) = runComposable(composer) {
    FileSystemVideoItem(
      videos[index] as FileSystemItem.VideoFile,
      videoProgress as Map<Long, Float>,
      selectionManager,
      onVideoClick as (FileSystemItem.VideoFile) -> Unit,
      highlightedVideoIds as Set<Long>,
      onVideoLongClick as (FileSystemItem.VideoFile) -> Unit,
      isGridMode,
      uiConfig,
      tapThumbnailToSelect as State<Boolean>,
    )
  }
}
