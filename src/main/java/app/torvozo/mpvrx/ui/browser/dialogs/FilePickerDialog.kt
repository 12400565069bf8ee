/*
 * Lists [entries] as tappable rows under [path]. Each File that is a directory goes to onNavigate,
 * and anything else, including entries that are not File, goes to onSelect. The dialog keeps no
 * state of its own, so after each navigation the caller must pass in the new path and entries.
 */
package app.torvozo.mpvrx.ui.browser.dialogs

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.torvozo.mpvrx.R
import java.io.File

/**
 * A file picker over the folder [path] and its [entries]: a folder opens with onNavigate, a file
 * is chosen with onSelect; onBack goes up a level.
 */
@Composable
fun FilePickerDialog(
  modifier: Modifier,
  title: String,
  onDismiss: () -> Unit,
  onSelect: (Any?) -> Unit,
  onNavigate: (Any?) -> Unit,
  onBack: () -> Unit,
  path: String,
  entries: List<*>,
) {
  AlertDialog(
    onDismissRequest = onDismiss,
    modifier = modifier,
    title = { Text(title) },
    text = {
      Column {
        Text(path, style = MaterialTheme.typography.bodySmall)
        // The list is capped at 400dp, so a long folder scrolls inside the dialog.
        LazyColumn(Modifier.heightIn(max = 400.dp)) {
          items(entries) { entry ->
            val isFolder = (entry as? File)?.isDirectory == true
            Text(
              (entry as? File)?.name ?: entry.toString(),
              Modifier.fillMaxWidth().clickable { if (isFolder) onNavigate(entry) else onSelect(entry) }.padding(12.dp),
            )
          }
        }
      }
    },
    confirmButton = { TextButton(onClick = onBack) { Text(stringResource(R.string.back)) } },
    dismissButton = { TextButton(onClick = onDismiss) { Text(stringResource(R.string.generic_cancel)) } },
  )
}
