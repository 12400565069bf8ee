/*
 * Shows a bulk rename in an AlertDialog whose body, BulkAiRenameContent, and confirm button,
 * BulkAiRenameConfirmButton, share one set of state holders. These are the phase, the error
 * message, the preview items, and two String-keyed maps for checked flags and edited names. The
 * button also gets the coroutine scope, the AI preferences and AiService, and the title is built
 * from the phase state.
 */
package app.torvozo.mpvrx.ui.browser.dialogs

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.text.font.FontWeight
import app.torvozo.mpvrx.domain.media.model.Video
import app.torvozo.mpvrx.preferences.AiPreferences
import app.torvozo.mpvrx.preferences.preference.collectAsState
import app.torvozo.mpvrx.repository.ai.AiService
import app.torvozo.mpvrx.compat.ui
import app.torvozo.mpvrx.ui.editor.`MpvHelpScreen$$ExternalSyntheticLambda11`
import org.koin.compose.koinInject

/**
 * Renames several videos at once: the AI suggests a name for each, the user checks and edits the
 * suggestions, and [onConfirm] gets each chosen video with its full new name.
 */
@Composable
fun BulkAiRenameDialog(
  onDismiss: () -> Unit,
  onConfirm: (List<Pair<Video, String>>) -> Unit,
  videos: List<Video>,
) {
  val aiPreferences = koinInject<AiPreferences>()
  val aiService = koinInject<AiService>()
  val scope = rememberCoroutineScope()
  // Both the general AI switch and rename-with-AI must be on; if either is off, aiEnabled is false
  // for both the content and the button.
  val aiEnabled = aiPreferences.enabled.collectAsState().value && aiPreferences.renameWithAi.collectAsState().value
  // These holders use remember and are not saved, so each time the dialog enters composition it
  // starts at IDLE with empty previews and maps.
  val phase = remember { mutableStateOf(RenamePhase.IDLE) }
  val errorMessage = remember { mutableStateOf("") }
  val previewItems = remember { mutableStateOf<List<PreviewItem>>(emptyList()) }
  val checkedState = remember { mutableStateMapOf<String, Boolean>() }
  val editedNames = remember { mutableStateMapOf<String, String>() }

  // Outside taps and back are ignored while the phase is GENERATING, but Cancel calls onDismiss in
  // any phase.
  AlertDialog(
    onDismissRequest = { if (phase.value != RenamePhase.GENERATING) onDismiss() },
    title = ui(`MpvHelpScreen$$ExternalSyntheticLambda11`(phase, 7)),
    text = { BulkAiRenameContent(aiEnabled, videos, checkedState, phase, errorMessage, previewItems, editedNames) },
    confirmButton = {
      BulkAiRenameConfirmButton(
        aiEnabled, videos, scope, aiPreferences, aiService, checkedState, onConfirm, onDismiss, phase, editedNames,
        errorMessage, previewItems,
      )
    },
    dismissButton = {
      TextButton(onClick = onDismiss) { Text("Cancel", fontWeight = FontWeight.Medium) }
    },
    shape = MaterialTheme.shapes.extraLarge,
  )
}
