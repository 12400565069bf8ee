/*
 * Every branch of invoke makes the same call, onFolderClick(folder), so the outcome never depends
 * on classId. As a zero-argument function object, it can be stored in a composer slot and handed
 * to a card as a ready click handler.
 */
package app.torvozo.mpvrx.ui.browser.folderlist

import app.torvozo.mpvrx.domain.media.model.VideoFolder

// Passes the folder to its callback; classId only tells the call sites apart.
class FolderClickAction(
  val onFolderClick: (VideoFolder) -> Unit,
  val folder: VideoFolder,
  val classId: Int,
) : () -> Unit {
  override fun invoke() {
    when (this.classId) {
      0 -> {
        this.onFolderClick(this.folder)
        return
      }
      1 -> {
        this.onFolderClick(this.folder)
        return
      }
      2 -> {
        this.onFolderClick(this.folder)
        return
      }
      3 -> {
        this.onFolderClick(this.folder)
        return
      }
      4 -> {
        this.onFolderClick(this.folder)
        return
      }
      5 -> {
        this.onFolderClick(this.folder)
        return
      }
      6 -> {
        this.onFolderClick(this.folder)
        return
      }
      else -> {
        this.onFolderClick(this.folder)
        return
      }
    }
  }
}
