/*
 * Pairs a folder with its count of new videos for the folder list.
 */
package app.torvozo.mpvrx.ui.browser.folderlist

import app.torvozo.mpvrx.domain.media.model.VideoFolder

data class FolderWithNewCount(
  val folder: VideoFolder,
  val newVideoCount: Int,
)
