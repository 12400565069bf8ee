/*
 * Renders the import card's body from state the playlists screen owns, reading isImporting,
 * importSuccess and importError on each run of Content. The only state this class writes is
 * showFilePicker, from the Choose file click; the click otherwise launches the system picker, and
 * this class never sets the import states itself.
 */
package app.torvozo.mpvrx.ui.editor

import android.content.Context
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.torvozo.mpvrx.compat.runComposable
import app.torvozo.mpvrx.database.repository.PlaylistRepository
import app.torvozo.mpvrx.utils.media.CopyPasteOps
import kotlinx.coroutines.CoroutineScope

/**
 * The playlists screen's import card (the content of its Card): a button that picks an M3U file, in
 * the app's own file picker where files can be read directly, else in the system picker; a progress
 * bar while the file is read, and the outcome of the last import.
 */
class `MpvHelpScreen$$ExternalSyntheticLambda6`(
  private val filePickerLauncher: ManagedActivityResultLauncher<*, *>,
  private val isImporting: MutableState<*>,
  private val importSuccess: MutableState<*>,
  private val showFilePicker: MutableState<*>,
  private val scope: CoroutineScope,
  private val repository: PlaylistRepository,
  private val context: Context,
  private val importError: MutableState<*>,
) : Function3<Any?, Any?, Any?, Any?> {
  /**
   * Neither the column scope nor the changed mask is read, so no skip check on the caller's flags
   * is made before Content runs.
   */
  override fun invoke(columnScope: Any?, composer: Any?, changed: Any?): Any? {
    runComposable(composer as Composer) { Content() }
    return Unit
  }

  @Suppress("UNCHECKED_CAST")
  @Composable
  private fun Content() {
    // The value is compared with true rather than cast, so a null or non-Boolean value counts as
    // not importing.
    val importing = isImporting.value == true
    Column(Modifier.fillMaxWidth().padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
      Text("Import M3U playlist", style = MaterialTheme.typography.titleMedium)
      Text("Adds the entries of an .m3u or .m3u8 file as a playlist.", style = MaterialTheme.typography.bodyMedium)
      Button(
        onClick = {
          if (CopyPasteOps.canUseDirectFileOperations()) {
            (showFilePicker as MutableState<Boolean>).value = true
          } else {
            (filePickerLauncher as ManagedActivityResultLauncher<Array<String>, *>).launch(arrayOf("*/*"))
          }
        },
        enabled = !importing,
      ) { Text("Choose file") }
      // The button's enabled state and this bar come from the same flag, so no second pick can
      // start while an import runs.
      if (importing) LinearProgressIndicator(Modifier.fillMaxWidth())
      // Success and error are separate states, so both lines show when both are set; the error is
      // shown through its toString.
      if (importSuccess.value == true) Text("Playlist imported", color = MaterialTheme.colorScheme.primary)
      importError.value?.let { Text(it.toString(), color = MaterialTheme.colorScheme.error) }
    }
  }
}
