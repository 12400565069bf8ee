package app.torvozo.mpvrx.ui.browser.videolist

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.MutableState
import app.torvozo.mpvrx.ui.browser.selection.SelectionManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Handles the destination chosen in the in-app file picker; [type] selects which transfer runs.
 */
internal class VideoListScreenLambda28(
  private val showFilePicker: MutableState<Boolean>,
  private val manager: SelectionManager,
  private val treeUriState: MutableState<Uri?>,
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
      // Without a selection or a stored tree uri, nothing visible happens after the picker closes.
      if (treeUriState.value != null) {
        busyState.value = true
        // type is forwarded as is.
        scope.launch { transferSelectionToPath(treeUriState, context, selectedItems, fileName, type) }
      }
    }
  }
}
