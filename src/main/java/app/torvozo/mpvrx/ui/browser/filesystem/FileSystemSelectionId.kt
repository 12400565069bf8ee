/*
 * Keys selection by kind and path, so a folder and a video at the same path never collide.
 */
package app.torvozo.mpvrx.ui.browser.filesystem

import app.torvozo.mpvrx.domain.browser.FileSystemItem

internal fun FileSystemItem.fileSystemSelectionId(): String =
  when (this) {
    is FileSystemItem.Folder -> "folder:$path"
    is FileSystemItem.VideoFile -> "video:$path"
  }
