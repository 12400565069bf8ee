package app.torvozo.mpvrx.ui.browser.videolist

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.MutableState
import app.torvozo.mpvrx.ui.browser.playlist.PlaylistVideoItem
import app.torvozo.mpvrx.ui.browser.selection.SelectionManager
import app.torvozo.mpvrx.utils.media.CopyPasteOps

// The transfers the video list's destination pickers start. [pendingTree] is the tree (or the
// request) the picker was opened for; it is cleared once the transfer has run.

/** Copies ([mode] 0) or moves (any other mode) the selected videos into the document tree [treeUri]. */
internal suspend fun transferSelectionToTree(
  pendingTree: MutableState<Uri?>,
  context: Context,
  selectedItems: List<*>,
  treeUri: Uri,
  mode: Int,
) {
  if (mode == 0) {
    CopyPasteOps.copyFilesToTreeUri(context, selectedItems, treeUri)
  } else {
    CopyPasteOps.moveFilesToTreeUri(context, selectedItems, treeUri)
  }
  pendingTree.value = null
}

/** Copies the videos of the selected playlist entries into the document tree [treeUri]. */
internal suspend fun transferPlaylistToTree(
  selectionManager: SelectionManager,
  pendingTree: MutableState<Uri?>,
  context: Context,
  treeUri: Uri,
) {
  val videos = selectionManager.selectedItems.map { (it as? PlaylistVideoItem)?.video ?: it }
  CopyPasteOps.copyFilesToTreeUri(context, videos, treeUri)
  pendingTree.value = null
}
