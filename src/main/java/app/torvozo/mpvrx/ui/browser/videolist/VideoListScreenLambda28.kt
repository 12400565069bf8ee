package app.torvozo.mpvrx.ui.browser.videolist

import android.content.Context
import androidx.compose.runtime.MutableState
import app.torvozo.mpvrx.ui.browser.selection.SelectionManager
import app.torvozo.mpvrx.utils.media.CopyPasteOps
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Handles the destination chosen in the in-app file picker; [type] selects which transfer runs.
 */
internal class VideoListScreenLambda28(
  private val showFilePicker: MutableState<Boolean>,
  private val manager: SelectionManager,
  private val pendingOperation: MutableState<CopyPasteOps.OperationType?>,
  private val busyState: MutableState<Boolean>,
  private val scope: CoroutineScope,
  private val context: Context,
  private val type: Int,
) : (String) -> Unit {
  override fun invoke(fileName: String) {
    // The picker closes first, even when no transfer follows.
    showFilePicker.value = false
    val selectedItems = manager.selectedItems
    if (selectedItems.isNotEmpty()) {
      // Without a selection or a pending copy or move, nothing visible happens after the picker closes.
      if (pendingOperation.value != null) {
        busyState.value = true
        scope.launch { copyOrMoveFiles(pendingOperation, context, ArrayList(selectedItems), fileName) }
      }
    }
  }
}
