/*
 * Deletes all stored video data and every recently played entry, then switches to the main thread
 * to show a toast and close the confirmation dialog. The toast shows the given success message, or
 * the error's message when a delete fails.
 */
package app.torvozo.mpvrx.ui.preferences

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import app.torvozo.mpvrx.database.MpvRxDatabase
import app.torvozo.mpvrx.utils.history.RecentlyPlayedOps
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun clearPlaybackHistory(
  database: MpvRxDatabase,
  context: Context,
  playbackHistoryClearedMessage: String,
  isConfirmDialogShown: MutableState<Boolean>,
) {
  // runCatching sends any exception from either delete to the failure branch. If the first delete
  // throws, the second one never runs.
  runCatching {
    database.videoDataDao().deleteAllVideoData()
    RecentlyPlayedOps.getRepository().recentlyPlayedDao.deleteAll()
  }
    .onSuccess {
      withContext(Dispatchers.Main) {
        Toast.makeText(context, playbackHistoryClearedMessage, Toast.LENGTH_SHORT).show()
        isConfirmDialogShown.value = false
      }
    }.onFailure { error ->
      withContext(Dispatchers.Main) {
        // An exception without a message still produces a toast, with the fixed text "Error".
        Toast.makeText(context, error.message ?: "Error", Toast.LENGTH_SHORT).show()
        isConfirmDialogShown.value = false
      }
    }
}
