/*
 * Binds one folder to a click handler as a no-argument function that calls the handler with that
 * folder.
 */
package app.torvozo.mpvrx.ui.browser.filesystem

import app.torvozo.mpvrx.domain.browser.FileSystemItem

private class FolderClickAction(
  private val onFolderClick: (FileSystemItem.Folder) -> Unit,
  private val folder: FileSystemItem.Folder,
) : () -> Unit {
  override fun invoke() = onFolderClick(folder)
}
