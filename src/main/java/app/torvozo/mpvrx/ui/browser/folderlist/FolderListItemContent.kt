/*
 * Adds one FolderCard per folder to a lazy list. For each folder it works out the recently played
 * flag, new-video count, selection, pin state and click handlers from the lists and sets passed
 * in. Selection mode and the tap-to-select flag decide what thumbnail and pin taps do.
 */
package app.torvozo.mpvrx.ui.browser.folderlist

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.PushPin
import androidx.compose.material3.Icon
import app.torvozo.mpvrx.domain.media.model.VideoFolder
import app.torvozo.mpvrx.ui.browser.cards.FolderCard
import app.torvozo.mpvrx.ui.browser.selection.SelectionManager
import java.io.File

internal fun LazyListScope.folderListItems(
  folders: List<VideoFolder>,
  recentlyPlayedFilePath: String?,
  foldersWithNewCount: List<FolderWithNewCount>,
  selectionManager: SelectionManager,
  tapThumbnailToSelect: Boolean,
  onFolderClick: (VideoFolder) -> Unit,
  pinnedFolderPaths: Set<String>,
  onTogglePin: (VideoFolder) -> Unit,
  onFolderLongClick: (VideoFolder) -> Unit,
) {
  items(folders) { folder ->
    // A folder counts as recently played when it holds the last played file
    val isRecentlyPlayed = recentlyPlayedFilePath?.let { path -> File(path).parent == folder.path } == true
    // Matched by bucketId, and the first hit wins; a folder with no entry shows a count of 0.
    val folderWithCount = foldersWithNewCount.find { it.folder.bucketId == folder.bucketId }
    val newVideoCount = folderWithCount?.newVideoCount ?: 0
    val isSelected = selectionManager.isSelected(folder)
    val onCardClick =
      if (tapThumbnailToSelect) {
        { selectionManager.toggle(folder) }
      } else {
        { onFolderClick(folder) }
      }
    val isPinned = folder.path in pinnedFolderPaths
    // Pinning is not offered while items are being selected
    val onPinClick: (() -> Unit)? =
      if (!selectionManager.isInSelectionMode) {
        { onTogglePin(folder) }
      } else {
        null
      }
    // Same test as isPinned, so a pinned folder gets both the pin icon badge and the pinned flag.
    val pinnedBadge: (@androidx.compose.runtime.Composable () -> Unit)? =
      if (folder.path in pinnedFolderPaths) {
        { Icon(Icons.Filled.PushPin, contentDescription = null) }
      } else {
        null
      }

    // The card's main click always opens the folder, and this list always draws it as a row, never
    // as a grid cell.
    FolderCard(
      folder = folder,
      onClick = { onFolderClick(folder) },
      isRecentlyPlayed = isRecentlyPlayed,
      onLongClick = { onFolderLongClick(folder) },
      isSelected = isSelected,
      onThumbClick = onCardClick,
      newVideoCount = newVideoCount,
      badgeContent = pinnedBadge,
      isGridMode = false,
      isPinned = isPinned,
      onPinClick = onPinClick,
    )
  }
}
