@file:Suppress("UNCHECKED_CAST")

package app.torvozo.mpvrx.ui.browser.folderlist

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.torvozo.mpvrx.compat.runComposable
import app.torvozo.mpvrx.domain.media.model.VideoFolder
import app.torvozo.mpvrx.ui.browser.cards.FolderCard
import app.torvozo.mpvrx.ui.browser.selection.SelectionManager
import app.torvozo.mpvrx.ui.icons.Icons
import java.io.File

/**
 * Item of the folder list (a lazy list), as R8 named it: the folder at the index, marked when it
 * holds the last played file ([recentlyPlayedFilePath]), with its new-video count, its pin, and
 * selection. With [tapThumbnailToSelect] the thumbnail toggles selection; the card opens the folder.
 */
class FolderListScreenListContentItems4(
  @JvmField val folders: List<*>,
  @JvmField val recentlyPlayedFilePath: String?,
  @JvmField val foldersWithNewCount: List<*>?,
  @JvmField val selectionManager: SelectionManager?,
  @JvmField val tapThumbnailToSelect: Boolean,
  @JvmField val onFolderClick: Function1<*, *>?,
  @JvmField val pinnedFolderPaths: Set<*>?,
  @JvmField val onTogglePin: Function1<*, *>?,
  @JvmField val onFolderLongClick: Function1<*, *>?,
) : Function4<Any?, Int, Composer, Int, Unit> {
  override fun invoke(
    scope: Any?,
    index: Int,
    composer: Composer,
    changed: Int,
  ) {
    val folder = folders[index] as VideoFolder
    val manager = selectionManager!!
    val openFolder = onFolderClick as (VideoFolder) -> Unit
    val isRecentlyPlayed = recentlyPlayedFilePath?.let { File(it).parent == folder.path } == true
    val newVideoCount =
      (foldersWithNewCount.orEmpty() as List<FolderWithNewCount>).find { it.folder.bucketId == folder.bucketId }?.newVideoCount ?: 0
    val isPinned = pinnedFolderPaths.orEmpty().contains(folder.path)
    val onThumbClick: () -> Unit = if (tapThumbnailToSelect) ({ manager.toggle(folder) }) else FolderListContentClickAction(openFolder, folder, 1)
    // Pinning is not offered while items are being selected.
    val onPinClick: (() -> Unit)? = if (!manager.isInSelectionMode) ({ (onTogglePin as (VideoFolder) -> Unit)(folder) }) else null
    val pinnedBadge: (@Composable () -> Unit)? = if (isPinned) ({ Icon(Icons.Filled.PushPin.imageVector, contentDescription = null) }) else null
    runComposable(composer) {
      FolderCard(
        folder = folder,
        onClick = FolderListContentClickAction(openFolder, folder, 0),
        isRecentlyPlayed = isRecentlyPlayed,
        onLongClick = { (onFolderLongClick as (VideoFolder) -> Unit)(folder) },
        isSelected = manager.isSelected(folder),
        onThumbClick = onThumbClick,
        newVideoCount = newVideoCount,
        badgeContent = pinnedBadge,
        isGridMode = false,
        isPinned = isPinned,
        onPinClick = onPinClick,
      )
    }
  }
}
