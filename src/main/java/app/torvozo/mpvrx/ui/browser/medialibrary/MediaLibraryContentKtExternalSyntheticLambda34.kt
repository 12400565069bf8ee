/*
 * Handles a name typed into the rename dialog by passing it to the selection manager's
 * renameSelected and setting the dialog's visibility state to false.
 */
package app.torvozo.mpvrx.ui.browser.medialibrary

import androidx.compose.runtime.MutableState
import app.torvozo.mpvrx.ui.browser.selection.SelectionManager

class `MediaLibraryContentKt$$ExternalSyntheticLambda34`(
  @JvmField val classId: Int,
  @JvmField val shouldShowRenameDialog: MutableState<Boolean>,
  @JvmField val selectionManager: SelectionManager,
) : (String) -> Unit {
  /**
   * The two-argument constructor always sets classId 0, so callbacks built this way rename before
   * hiding the dialog.
   */
  constructor(
    shouldShowRenameDialog: MutableState<Boolean>,
    selectionManager: SelectionManager,
  ) : this(0, shouldShowRenameDialog, selectionManager)

  override fun invoke(newName: String) {
    // classId picks which of the merged callbacks runs; they differ only in order
    when (classId) {
      0 -> {
        selectionManager.renameSelected(newName)
        shouldShowRenameDialog.value = false
      }
      else -> {
        shouldShowRenameDialog.value = false
        selectionManager.renameSelected(newName)
      }
    }
  }
}
