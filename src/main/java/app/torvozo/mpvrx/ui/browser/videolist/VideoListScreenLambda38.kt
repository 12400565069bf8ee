/*
 * Starts a copy or move of the current selection. It first records the pending operation in shared
 * state and then opens a destination picker, so the picker's result handler can read which
 * operation to run.
 */
package app.torvozo.mpvrx.ui.browser.videolist

import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.runtime.MutableState
import app.torvozo.mpvrx.utils.media.CopyPasteOps

internal class `VideoListScreen$$ExternalSyntheticLambda38`(
  private val operationType: MutableState<*>,
  private val showFilePicker: MutableState<*>,
  private val copyDestinationLauncher: ManagedActivityResultLauncher<*, *>,
  private val type: Int,
) : () -> Unit {
  @Suppress("UNCHECKED_CAST")
  override fun invoke() {
    // The states and launcher arrive star-projected and are cast back to the types used here.
    val operationType = operationType as MutableState<CopyPasteOps.OperationType?>
    when (type) {
      // Types 0, 1, 3 and 5 mean copy; 2, 4 and every other number mean move.
      0, 1, 3, 5 -> operationType.value = CopyPasteOps.OperationType.Copy
      else -> operationType.value = CopyPasteOps.OperationType.Move
    }
    // Without direct file access the destination is picked through the system tree picker
    if (CopyPasteOps.canUseDirectFileOperations()) {
      (showFilePicker as MutableState<Boolean>).value = true
    } else {
      (copyDestinationLauncher as ManagedActivityResultLauncher<Uri?, Uri?>).launch(null)
    }
  }
}
