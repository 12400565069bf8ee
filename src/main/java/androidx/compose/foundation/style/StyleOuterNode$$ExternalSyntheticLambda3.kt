package androidx.compose.foundation.style

import android.content.Context
import android.net.Uri
import androidx.compose.foundation.gestures.DragSuspendLambda
import androidx.compose.runtime.MutableState
import app.torvozo.mpvrx.database.MpvRxDatabase
import app.torvozo.mpvrx.ui.browser.selection.SelectionManager
import app.torvozo.mpvrx.ui.browser.videolist.VideoListViewModel
import app.torvozo.mpvrx.ui.mediainfo.MediaInfoActivity
import androidx.compose.runtime.`GapComposer$$ExternalSyntheticLambda0`
import app.torvozo.mpvrx.ui.preferences.clearPlaybackHistory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Click actions of the app R8 merged under this name, over five captured values: 6 creates the
 * playlist named in the dialog and closes it, 7 closes a finished copy/move (the progress
 * dialog's states reset, the selection cleared, the list refreshed quietly), 8 shares the media
 * info report of the file through the first commit's share (`GapComposer$$ExternalSyntheticLambda0`
 * 12), 12 clears the playback history after its confirmation.
 */
class `StyleOuterNode$$ExternalSyntheticLambda3`(
  @JvmField val `f$0`: Any?,
  @JvmField val `f$1`: Any?,
  @JvmField val `f$2`: Any?,
  @JvmField val `f$3`: Any?,
  @JvmField val `f$4`: Any?,
  @JvmField val classId: Int,
) : Function0<Any?> {
  override fun invoke(): Any? {
    when (classId) {
      // The first commit's createPlaylist (DragSuspendLambda kind 19): the repository, the context, the name and the dialog.
      6 -> (`f$0` as CoroutineScope).launch(block = DragSuspendLambda(`f$2`, `f$3`, `f$1`, `f$4`, null, 19) as suspend CoroutineScope.() -> Unit)
      7 -> {
        val progressOpen = `f$0` as MutableState<Boolean>
        val pendingOperation = `f$1` as MutableState<Any?>
        val viewModel = `f$2` as VideoListViewModel
        val selectionManager = `f$3` as SelectionManager
        progressOpen.value = false
        pendingOperation.value = null
        selectionManager.clear()
        viewModel.refresh(silent = true)
      }
      8 -> {
        val scope = `f$0` as CoroutineScope
        val activity = `f$1` as MediaInfoActivity
        val report = `f$2` as MutableState<*>
        val uri = `f$4` as MutableState<*>
        val text = report.value as? String ?: return Unit
        val items = arrayListOf((uri.value as Uri?)?.toString() ?: "")
        `GapComposer$$ExternalSyntheticLambda0`(scope, items, activity, text, 12).invoke()
      }
      else -> {
        val scope = `f$0` as CoroutineScope
        val database = `f$1` as MpvRxDatabase
        val context = `f$2` as Context
        val message = `f$3` as String
        val dialogState = `f$4` as MutableState<Boolean>
        scope.launch(Dispatchers.IO) { clearPlaybackHistory(database, context, message, dialogState) }
      }
    }
    return Unit
  }
}
