/*
 * FolderPickerDialog keeps the browsed path in saveable state, with null standing for the storage
 * volume list. It lists that path's visible subfolders sorted by lowercase name, or the roots from
 * storageRoots at the top. Three buttons move up a level, jump to primary external storage and
 * open CreateFolderDialog. The confirm handler is FolderPickerDialogLambda10, built from the path
 * state and onFolderSelected. When CreateFolderDialog reports a new folder, the picker bumps a
 * refresh counter and moves into that folder.
 */
package app.torvozo.mpvrx.ui.browser.dialogs

import android.os.Environment
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.`GapComposer$$ExternalSyntheticLambda0`
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.torvozo.mpvrx.compat.ui
import app.torvozo.mpvrx.ui.browser.filesystem.isStorageRoot
import app.torvozo.mpvrx.ui.browser.filesystem.storageRoots
import app.torvozo.mpvrx.ui.icons.Icon
import app.torvozo.mpvrx.ui.icons.Icons
import java.io.File

/**
 * Lets the user walk the file system and pick a destination folder. It opens in [initialPath]
 * (the storage list when that is null or blank), which cannot itself be picked, since files
 * would then be copied or moved onto themselves.
 */
@Composable
fun FolderPickerDialog(
  modifier: Modifier?,
  isOpen: Boolean,
  initialPath: String?,
  onDismiss: () -> Unit,
  onFolderSelected: (String) -> Unit,
) {
  if (!isOpen) return
  val context = LocalContext.current
  // A blank or empty initialPath is treated as null, so the picker opens on the storage list.
  val startPath = initialPath?.takeIf { it.isNotBlank() }
  // null stands for the list of storage volumes.
  val currentPath = rememberSaveable(startPath) { mutableStateOf(startPath) }
  val showCreateFolder = remember { mutableStateOf(false) }
  // This counter is used only as a key of the entry list below, so bumping it makes the folder be
  // read again.
  val refreshKey = remember { mutableStateOf(0) }
  // With initialPath /a/b this is true only while /a/b itself is shown; in /a, in /a/b/c or on the
  // storage list it is false.
  val isSameFolder = currentPath.value != null && currentPath.value == startPath

  // The list is cached per path and counter, so changes made on disk meanwhile show only after one
  // of them changes. listFiles gives null for a path that is not a readable folder, which ends up
  // as an empty list. Files and hidden folders are dropped, and sorting by lowercase puts anime
  // before Movies.
  val entries =
    remember(currentPath.value, refreshKey.value) {
      val path = currentPath.value
      if (path == null) {
        storageRoots(context)
      } else {
        File(path).listFiles()
          ?.filter { it.isDirectory && !it.isHidden }
          ?.sortedBy { it.name.lowercase() }
          .orEmpty()
      }
    }

  AlertDialog(
    onDismissRequest = onDismiss,
    modifier = modifier ?: Modifier,
    title = ui(FolderPickerDialogLambda7(isSameFolder, currentPath, 0)),
    text = {
      Column {
        // The first button moves up. File.parent is null for a path with no parent, such as /, so
        // that case also lands on the storage list. The button is disabled on that list.
        Row(verticalAlignment = Alignment.CenterVertically) {
          // Up leaves a volume root for the storage list.
          IconButton(
            onClick = {
              val path = currentPath.value ?: return@IconButton
              currentPath.value = if (isStorageRoot(context, path)) null else File(path).parent
            },
            enabled = currentPath.value != null,
            content = ui(RenameDialogComposableLambda(19)),
          )
          // This button is always enabled, even on the storage list, and jumps straight to primary
          // external storage.
          IconButton(
            onClick = { currentPath.value = Environment.getExternalStorageDirectory().absolutePath },
            content = ui(RenameDialogComposableLambda(20)),
          )
          Spacer(Modifier.weight(1f))
          // A new folder needs a parent folder, so this button is off on the storage list; the
          // create dialog below is likewise shown only with a non-null path.
          IconButton(
            onClick = { showCreateFolder.value = true },
            enabled = currentPath.value != null,
            content = ui(RenameDialogComposableLambda(21)),
          )
        }
        HorizontalDivider()
        // The box is between 120dp and 360dp tall; longer lists scroll inside it.
        Box(Modifier.fillMaxWidth().heightIn(min = 120.dp, max = 360.dp)) {
          if (entries.isEmpty()) {
            // The first commit's empty-list texts (VideoCompressorOverlayLambda55 slots 9 and 10).
            VideoCompressorOverlayLambda55(if (currentPath.value == null) 9 else 10)(this)
          } else {
            LazyColumn {
              // Rows are keyed by absolute path, which is unique per folder, so they keep their
              // identity when the list is reloaded.
              items(entries, key = { it.absolutePath }) { folder ->
                Row(
                  Modifier
                    .fillMaxWidth()
                    .clickable { currentPath.value = folder.absolutePath }
                    .padding(horizontal = 8.dp, vertical = 12.dp),
                  verticalAlignment = Alignment.CenterVertically,
                ) {
                  Icon(Icons.Filled.Folder, null, Modifier.size(24.dp), MaterialTheme.colorScheme.secondary)
                  Spacer(Modifier.width(12.dp))
                  // On the storage list each root shows its full path; inside a folder only the
                  // name is shown.
                  Text(
                    if (currentPath.value == null) folder.absolutePath else folder.name,
                    style = MaterialTheme.typography.bodyLarge,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                  )
                }
              }
            }
          }
        }
      }
    },
    confirmButton = {
      TextButton(
        onClick = FolderPickerDialogLambda10(currentPath, onFolderSelected),
        enabled = currentPath.value != null && !isSameFolder,
      ) {
        VideoCompressorOverlayLambda55(7)(this)
      }
    },
    dismissButton = {
      TextButton(onClick = onDismiss) {
        VideoCompressorOverlayLambda55(6)(this)
      }
    },
    shape = MaterialTheme.shapes.extraLarge,
  )

  // The path is copied to a local so the null check below smart-casts it to String for
  // CreateFolderDialog.
  val parentPath = currentPath.value
  if (showCreateFolder.value && parentPath != null) {
    CreateFolderDialog(
      parentPath = parentPath,
      onDismiss = { showCreateFolder.value = false },
      onFolderCreated = { created ->
        showCreateFolder.value = false
        refreshKey.value++
        currentPath.value = created
      },
    )
  }
}

/** Asks for a name and makes that folder under [parentPath]; the new folder's path goes to [onFolderCreated]. */
@Composable
private fun CreateFolderDialog(
  parentPath: String,
  onDismiss: () -> Unit,
  onFolderCreated: (String) -> Unit,
) {
  // The typed name survives recreation; the error does not.
  val folderName = rememberSaveable { mutableStateOf("") }
  val error = remember { mutableStateOf<String?>(null) }
  // Any edit of the name, and the first composition, clears the error shown under the field.
  LaunchedEffect(folderName.value) { error.value = null }
  AlertDialog(
    onDismissRequest = onDismiss,
    title = ui(RenameDialogComposableLambda(17)),
    text = {
      Column {
        // The field takes its error look, and shows the message beneath, only while an error is
        // set.
        OutlinedTextField(
          value = folderName.value,
          onValueChange = { folderName.value = it },
          label = ui(RenameDialogComposableLambda(18)),
          singleLine = true,
          isError = error.value != null,
          supportingText = error.value?.let { message -> { Text(message) } },
          modifier = Modifier.fillMaxWidth(),
        )
        Spacer(Modifier.height(4.dp))
      }
    },
    confirmButton = {
      TextButton(onClick = `GapComposer$$ExternalSyntheticLambda0`(parentPath, onFolderCreated, folderName, error, 4) as () -> Unit) {
        VideoCompressorOverlayLambda55(11)(this)
      }
    },
    dismissButton = {
      TextButton(onClick = onDismiss) {
        VideoCompressorOverlayLambda55(12)(this)
      }
    },
    shape = MaterialTheme.shapes.extraLarge,
  )
}
