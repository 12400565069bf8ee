/*
 * Re-runs FolderPickerDialog with the arguments captured here on the composer it is given, so the
 * dialog can be composed again with the same inputs.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package app.torvozo.mpvrx.ui.browser.dialogs

import androidx.compose.runtime.GapComposer
import app.torvozo.mpvrx.compat.Updater
import androidx.compose.ui.Modifier

class FolderPickerDialogLambda0(
  private val modifier: Modifier,
  private val isEnabled: Boolean,
  private val startPath: String?,
  private val onDismiss: () -> Unit,
  private val onFolderSelected: (String) -> Unit,
  private val changed: Int,
  ) : Function2<GapComposer, Int, Unit> {
  override fun invoke(
    composer: GapComposer,
    flags: Int,
  ) {
    // The incoming flags are ignored; the stored changed flags are ORed with 1 and passed through
    // Updater.updateChangedFlags.
    FolderPickerDialog(modifier, isEnabled, startPath, onDismiss, onFolderSelected, composer, Updater.updateChangedFlags(changed or 1))
    return Unit
  }
}
