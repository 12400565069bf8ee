package app.torvozo.mpvrx.ui.browser.dialogs

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import app.torvozo.mpvrx.compat.ui
import app.torvozo.mpvrx.database.repository.PlaylistRepository
import app.torvozo.mpvrx.domain.media.model.Video
import app.torvozo.mpvrx.ui.browser.sheets._lambda_2112633776
import app.torvozo.mpvrx.ui.browser.sheets.lambda241715965
import coil3.intercept.EngineInterceptorIntercept
import kotlinx.coroutines.launch
import org.koin.compose.koinInject

/**
 * The add-to-playlist dialog's "create a playlist" for a selection: the first commit's title and
 * field labels (RenameDialogComposableLambda 3 and 4), and its addToNewPlaylist
 * (EngineInterceptorIntercept 4), which makes the playlist with [videos], closes this dialog and
 * then calls [onAdded] and [onSelectionCleared].
 */
@Composable
fun NewPlaylistWithVideosDialog(
  videos: List<Video>,
  dialogState: MutableState<Boolean>,
  onAdded: () -> Unit,
  onSelectionCleared: () -> Unit,
) {
  if (!dialogState.value) return
  val context = LocalContext.current
  val repository = koinInject<PlaylistRepository>()
  val scope = rememberCoroutineScope()
  val name = remember { mutableStateOf("") }
  Dialog(onDismissRequest = { dialogState.value = false }) {
    Card {
      Column(Modifier.padding(24.dp), verticalArrangement = Arrangement.spacedBy(16.dp)) {
        ui<@Composable () -> Unit>(RenameDialogComposableLambda(3))()
        OutlinedTextField(
          name.value, { name.value = it }, Modifier.fillMaxWidth(),
          label = ui(RenameDialogComposableLambda(4)), singleLine = true,
        )
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
          TextButton(onClick = { dialogState.value = false }, content = ui(_lambda_2112633776))
          Button(
            onClick = {
              scope.launch {
                EngineInterceptorIntercept(
                  repository, name.value.trim(), ArrayList(videos), context, onAdded, onSelectionCleared, dialogState, 4,
                ).invoke(this)
              }
            },
            enabled = name.value.isNotBlank(),
            content = ui(lambda241715965),
          )
        }
      }
    }
  }
}
