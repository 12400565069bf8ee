package app.torvozo.mpvrx.ui.browser.folderlist

import app.torvozo.mpvrx.domain.media.model.VideoFolder

// Click handler for a folder row of the list content; classId only tells the call sites apart.
class FolderListContentClickAction(
  val onFolderClick: (VideoFolder) -> Unit,
  val folder: VideoFolder,
  val classId: Int,
) : () -> Unit {
  /**
   * Every classId, unknown values included, results in one call of onFolderClick with the stored
   * folder.
   */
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
      else -> {
        this.onFolderClick(this.folder)
        return
      }
    }
  }
}
