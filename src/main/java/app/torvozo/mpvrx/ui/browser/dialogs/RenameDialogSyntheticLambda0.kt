/*
 * Stores every argument of a SortDialogKt.RenameDialog call so that invoke can replay the call
 * later with whatever composer it receives. The classId value selects the branch.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package app.torvozo.mpvrx.ui.browser.dialogs

import androidx.compose.runtime.GapComposer
import app.torvozo.mpvrx.compat.Updater

class RenameDialogSyntheticLambda0(
  public val isOpen: Boolean,
  public val onDismiss: () -> Unit,
  public val onConfirm: (String) -> Unit,
  public val title: String,
  public val currentName: String,
  public val extension: String,
  public val changedFlags: Int,
  public val defaultFlags: Int,
  public val classId: Int,
) : Function2<GapComposer, Int, Unit> {
  // Both variants recompose the rename dialog with the captured arguments.
  public override fun invoke(composer: GapComposer, changed: Int): Unit =
    when (classId) {
      // The incoming changedFlags get their lowest bit forced on before they pass through
      // Updater.updateChangedFlags. defaultFlags go through unchanged, and the changed argument of
      // invoke is ignored.
      0 -> SortDialogKt.RenameDialog(
        isOpen,
        onDismiss,
        onConfirm,
        title,
        currentName,
        extension,
        composer,
        Updater.updateChangedFlags(changedFlags or 0b1),
        defaultFlags
      )
      else -> SortDialogKt.RenameDialog(
        isOpen,
        onDismiss,
        onConfirm,
        title,
        currentName,
        extension,
        composer,
        Updater.updateChangedFlags(changedFlags or 0b1),
        defaultFlags
      )
    }
}
