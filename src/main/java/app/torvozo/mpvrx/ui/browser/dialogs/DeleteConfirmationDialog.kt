package app.torvozo.mpvrx.ui.browser.dialogs

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.torvozo.mpvrx.compat.ui

/**
 * Asks before deleting [itemCount] items of [itemType] ("video", "folder" …); [itemNames], when
 * given, are listed in the dialog. Confirming only calls [onConfirm]: the caller closes the dialog.
 */
@Composable
fun DeleteConfirmationDialog(
  isOpen: Boolean,
  onDismiss: () -> Unit,
  onConfirm: () -> Unit,
  itemType: String,
  itemCount: Int,
  itemNames: List<String> = emptyList(),
) {
  if (!isOpen) return
  // "video" becomes "videos" for any count but one.
  val noun = if (itemCount == 1) itemType else "${itemType}s"
  AlertDialog(
    onDismissRequest = onDismiss,
    // The first commit's title (SortDialogLambda16 id 1) and card (its last branch).
    title = ui(SortDialogLambda16(itemCount, noun, 1)),
    text = {
      Column(verticalArrangement = Arrangement.spacedBy(16.dp)) {
        if (itemNames.isNotEmpty()) {
          Card(
            shape = MaterialTheme.shapes.extraLarge,
            colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.secondaryContainer.copy(alpha = 0.5f)),
          ) {
            Column(
              Modifier.fillMaxWidth().heightIn(max = 200.dp).verticalScroll(rememberScrollState()).padding(12.dp),
              verticalArrangement = Arrangement.spacedBy(4.dp),
            ) {
              itemNames.forEach { name ->
                Text(name, style = MaterialTheme.typography.bodyMedium, maxLines = 1, overflow = TextOverflow.Ellipsis)
              }
            }
          }
        }
        ui<@Composable () -> Unit>(SortDialogLambda16(itemCount, noun, 4))()
      }
    },
    confirmButton = {
      TextButton(
        onClick = onConfirm,
        colors = ButtonDefaults.textButtonColors(contentColor = MaterialTheme.colorScheme.error),
      ) {
        Text("Delete", fontWeight = FontWeight.Bold)
      }
    },
    dismissButton = {
      TextButton(onClick = onDismiss) {
        Text("Cancel", fontWeight = FontWeight.Medium)
      }
    },
    shape = MaterialTheme.shapes.extraLarge,
  )
}
