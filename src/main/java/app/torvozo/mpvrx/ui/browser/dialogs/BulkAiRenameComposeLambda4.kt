/*
 * Draws the dialog body from the same shared state. It shows a notice when AI is off; otherwise it
 * shows an intro, a progress spinner or the editable preview list, depending on the phase. In the
 * preview phase each row binds a checkbox to checkedState and a text field to editedNames. Both
 * are keyed by the video id string that generatePreviews writes and the confirm button reads back.
 * Generation errors appear below the intro in IDLE.
 */
package app.torvozo.mpvrx.ui.browser.dialogs

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.torvozo.mpvrx.domain.media.model.Video

// Body of the bulk AI rename dialog, depending on the current phase
@Composable
internal fun BulkAiRenameContent(
  aiEnabled: Boolean,
  selectedVideos: List<Video>,
  checkedState: SnapshotStateMap<String, Boolean>,
  phase: MutableState<RenamePhase>,
  errorMessage: MutableState<String>,
  previewItems: MutableState<List<PreviewItem>>,
  editedNames: SnapshotStateMap<String, String>,
) {
  Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
    // The disabled check takes precedence over every phase, so no phase content shows while AI is
    // off.
    if (!aiEnabled) {
      Text(
        text = "AI Rename is disabled. Enable it in Settings \u2192 AI Integration.",
        color = MaterialTheme.colorScheme.error,
      )
    } else if (phase.value == RenamePhase.IDLE) {
      Text(
        text = "AI will suggest new names for ${selectedVideos.size} selected file(s). You can review and edit each name before confirming.",
        style = MaterialTheme.typography.bodyMedium,
      )
    } else if (phase.value == RenamePhase.GENERATING) {
      Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally,
      ) {
        CircularProgressIndicator(modifier = Modifier.padding(bottom = 8.dp))
        Text(
          text = "Processing ${selectedVideos.size} file(s)\u2026",
          style = MaterialTheme.typography.bodyMedium,
        )
      }
    } else if (phase.value == RenamePhase.PREVIEW) {
      // Any error text present during the preview phase is shown above the count and the list.
      if (errorMessage.value.isNotBlank()) {
        Text(
          text = errorMessage.value,
          color = MaterialTheme.colorScheme.error,
        )
      }

      // This is the same count the confirm button computes, so this label and "Rename N" always
      // agree.
      val checkedCount = checkedState.values.count { it }
      Text(
        text = "$checkedCount / ${previewItems.value.size} file(s) selected to rename",
        style = MaterialTheme.typography.labelMedium,
        color = MaterialTheme.colorScheme.outline,
      )

      Spacer(Modifier.height(4.dp))

      // Preview list with checkboxes
      LazyColumn(
        modifier = Modifier.height(320.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
      ) {
        // Rows are keyed by a prefixed video id, so Compose keeps each row tied to its video when
        // the list is replaced.
        items(previewItems.value, key = { "row_${it.video.id}" }) { item ->
          val key = item.video.id.toString()
          Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
          ) {
            // A missing entry reads as unchecked; generatePreviews marks every previewed id true
            // before the list appears.
            Checkbox(
              checked = checkedState[key] ?: false,
              onCheckedChange = checkedStateSetter(checkedState, key),
            )
            Column(modifier = Modifier.weight(1f)) {
              Text(
                text = item.video.displayName,
                style = MaterialTheme.typography.labelSmall,
              )
              // Shows the edited name, falling back to the AI suggestion. The extension is not
              // part of the field and is appended on confirm.
              OutlinedTextField(
                value = editedNames[key] ?: item.suggestedName,
                onValueChange = editedNameSetter(editedNames, key),
                singleLine = true,
              )
            }
          }
        }
      }
    }

    // When every request fails, generatePreviews returns to IDLE with a message, which is shown
    // here beneath the intro text.
    if (errorMessage.value.isNotBlank() && phase.value == RenamePhase.IDLE) {
      Text(
        text = errorMessage.value,
        color = MaterialTheme.colorScheme.error,
        style = MaterialTheme.typography.bodySmall,
      )
    }
  }
}
