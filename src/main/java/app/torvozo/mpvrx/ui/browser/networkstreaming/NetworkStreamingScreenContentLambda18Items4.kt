@file:Suppress("UNCHECKED_CAST")

package app.torvozo.mpvrx.ui.browser.networkstreaming

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import app.torvozo.mpvrx.compat.runComposable
import app.torvozo.mpvrx.domain.browser.FileSystemItem
import app.torvozo.mpvrx.domain.media.model.VideoFolder
import app.torvozo.mpvrx.ui.browser.cards.FolderCard
import app.torvozo.mpvrx.ui.browser.selection.SelectionManager

/**
 * Item of the file browser's list as R8 named it: the folder at the index with its video count, a
 * tap given to [onFolderClick], a long press to [onFolderLongClick]; with [tapThumbnailToSelect] on,
 * its thumbnail toggles its selection.
 */
class NetworkStreamingScreenContentLambda18Items4(
  @JvmField val folders: List<*>,
  @JvmField val selectionManager: SelectionManager,
  @JvmField val onFolderClick: Function1<*, *>,
  @JvmField val onFolderLongClick: Function1<*, *>,
  @JvmField val tapThumbnailToSelect: State<*>,
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
  override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) = runComposable(composer) {
    val folder = folders[index] as FileSystemItem.Folder
    val onClick = { (onFolderClick as (FileSystemItem.Folder) -> Any?)(folder); Unit }
    FolderCard(
      folder = VideoFolder(folder.path, folder.name, folder.path, folder.videoCount, 0L, 0L, folder.lastModified),
      onClick = onClick,
      isSelected = selectionManager.isSelected(folder),
      onLongClick = { (onFolderLongClick as (FileSystemItem.Folder) -> Any?)(folder) },
      isSelectionMode = selectionManager.isInSelectionMode,
      showMoreButton = false,
      onThumbnailClick = if (tapThumbnailToSelect.value as Boolean) ({ selectionManager.toggle(folder) }) else onClick,
    )
  }
}
