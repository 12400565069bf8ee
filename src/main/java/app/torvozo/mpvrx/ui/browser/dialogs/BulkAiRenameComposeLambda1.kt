/*
 * Renders the dialog's confirm button from the shared phase state. In IDLE it starts
 * generatePreviews, which fills previewItems, checkedState and editedNames and moves the phase on.
 * In PREVIEW it turns the checked rows into (video, new full name) pairs, passes them to onConfirm
 * and then closes the dialog. The caller owns all of this state and shares it with
 * BulkAiRenameContent.
 */
package app.torvozo.mpvrx.ui.browser.dialogs

import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateMap
import app.torvozo.mpvrx.domain.media.model.Video
import app.torvozo.mpvrx.preferences.AiPreferences
import app.torvozo.mpvrx.repository.ai.AiService
import kotlinx.coroutines.CoroutineScope

// Confirm button of the bulk AI rename dialog, depending on the current phase
@Composable
internal fun BulkAiRenameConfirmButton(
  aiEnabled: Boolean,
  selectedVideos: List<Video>,
  scope: CoroutineScope,
  aiPreferences: AiPreferences,
  aiService: AiService,
  checkedState: SnapshotStateMap<String, Boolean>,
  onConfirm: (List<Pair<Video, String>>) -> Unit,
  onDismiss: () -> Unit,
  phase: MutableState<RenamePhase>,
  editedNames: SnapshotStateMap<String, String>,
  errorMessage: MutableState<String>,
  previewItems: MutableState<List<PreviewItem>>,
) {
  when (phase.value) {
    RenamePhase.IDLE -> {
      Button(
        onClick = {
          generatePreviews(
            checkedState, editedNames, aiPreferences, selectedVideos,
            phase, errorMessage, previewItems, scope, aiService
          )
        },
        enabled = aiEnabled && selectedVideos.isNotEmpty(),
        shape = MaterialTheme.shapes.extraLarge,
        colors = ButtonDefaults.buttonColors(containerColor = MaterialTheme.colorScheme.primary),
      ) {
        Text("Generate AI Previews")
      }
    }

    // No button is drawn while previews are generating, so generation cannot be triggered again
    // from here.
    RenamePhase.GENERATING -> {
    }

    RenamePhase.PREVIEW -> {
      // Only true values are counted. Unchecked rows stay in the map as false, so the count can be
      // lower than the number of previews.
      val checkedCount = checkedState.values.count { it }
      Button(
        onClick = {
          val toRename = previewItems.value
            .filter { checkedState[it.video.id.toString()] == true }
            .map { item ->
              val editedName = editedNames[item.video.id.toString()] ?: item.suggestedName
              // Falls back to suggestedName when there is no edited entry, then re-attaches the
              // original extension. For example, "Holiday Trip" with ".mkv" becomes "Holiday
              // Trip.mkv", and a file with no extension keeps the bare name.
              val fullName = "$editedName${item.extension ?: ""}"
              item.video to fullName
            }
          onConfirm(toRename)
          onDismiss()
        },
        enabled = checkedCount > 0,
        shape = MaterialTheme.shapes.extraLarge,
        colors = ButtonDefaults.buttonColors(containerColor = MaterialTheme.colorScheme.primary),
      ) {
        Text("Rename $checkedCount")
      }
    }
  }
}
