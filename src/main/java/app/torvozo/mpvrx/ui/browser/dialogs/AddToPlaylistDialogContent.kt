/*
 * Shows a dialog listing every playlist from the repository, and while isVisible is false it draws
 * nothing. Playlists are collected from the repository's flow, so the list updates as that flow
 * emits. Tapping a row launches a coroutine in this composable's scope with a copy of the videos,
 * the repository, the tapped playlist and the context. The dismiss area holds Cancel, which calls
 * onDismiss, and a second button that only calls onAdd.
 */
package app.torvozo.mpvrx.ui.browser.dialogs

import androidx.compose.foundation.gestures.DragSuspendLambda
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.torvozo.mpvrx.R
import app.torvozo.mpvrx.database.repository.PlaylistRepository
import app.torvozo.mpvrx.domain.media.model.Video
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.koin.compose.koinInject

/**
 * Lists playlists. Tapping one adds the given videos to it.
 */
@Composable
fun AddToPlaylistDialog(
  isVisible: Boolean,
  videos: List<Video>,
  onDismiss: () -> Unit,
  onAdd: () -> Unit,
  modifier: Modifier = Modifier,
) {
  // Returning before any remember or collect call means nothing is collected or remembered while
  // hidden; the scope and collection start again each time the dialog is shown.
  if (!isVisible) return

  val context = LocalContext.current
  val repository = koinInject<PlaylistRepository>()
  // The initial empty list means the first frame shows the empty-playlists message until the
  // flow's first emission arrives.
  val playlists by repository.getAllPlaylists().collectAsState(initial = emptyList())
  val scope = rememberCoroutineScope()

  // The confirm slot is filled with a lambda that draws nothing, so both buttons live in the
  // dismiss slot.
  SortDialogShell(
    onDismissRequest = onDismiss,
    isVisible = isVisible,
    title = stringResource(R.string.action_add_to_playlist),
    confirmButton = { Unit },
    dismissButton = {
      Row {
        TextButton(onClick = onDismiss) {
          Text(stringResource(R.string.dialog_cancel))
        }
        // This button calls onAdd only; adding the videos happens through the row taps below.
        TextButton(onClick = onAdd) {
          Text(stringResource(R.string.action_add_to_playlist))
        }
      }
    },
    modifier = modifier,
  ) {
    if (playlists.isEmpty()) {
      Text(stringResource(R.string.playlist_empty))
    } else {
      Column(modifier = Modifier.padding(vertical = 8.dp)) {
        // One row per playlist in emission order; a tap does not call onDismiss, so the dialog
        // stays open after adding.
        playlists.forEach { playlist ->
          Row(
            modifier =
              Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(8.dp))
                .clickable {
                  // The first commit's addVideosToPlaylist (DragSuspendLambda 16) adds the videos
                  // to the tapped playlist and toasts their count.
                  scope.launch(block = DragSuspendLambda(ArrayList(videos), repository, playlist, context, null, 16) as suspend CoroutineScope.() -> Unit)
                }
                .padding(horizontal = 16.dp, vertical = 8.dp),
            verticalAlignment = Alignment.CenterVertically,
          ) {
            // Only the playlist name is shown on each row.
            Text(
              text = playlist.name,
              style = MaterialTheme.typography.bodyLarge,
            )
          }
        }
      }
    }
  }
}
