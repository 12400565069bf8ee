/*
 * Shows a bottom sheet for typing a media link to play, and a playlist-actions sheet with two
 * dialogs. PlayLinkSheet keeps the typed text and a validity flag. Every edit re-checks the link
 * by parsing it as a URI and testing its scheme against mpv's protocol list. OK is enabled only
 * for non-blank, valid text. PlaylistActionSheet holds two flags that pick which dialog shows; the
 * sheet content receives both flag holders. The second dialog starts an activity-result launcher
 * and imports the returned URI through the repository, locking the dialog until that finishes.
 */
package app.torvozo.mpvrx.ui.browser.sheets

import android.content.Context
import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.`GapComposer$$ExternalSyntheticLambda0`
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import app.torvozo.mpvrx.compat.ui
import app.torvozo.mpvrx.database.repository.PlaylistRepository
import app.torvozo.mpvrx.ui.browser.`MainScreen$$ExternalSyntheticLambda8`
import app.torvozo.mpvrx.ui.browser.playlist.`PlaylistScreen$$ExternalSyntheticLambda3`
import app.torvozo.mpvrx.ui.icons.Icon
import app.torvozo.mpvrx.ui.icons.Icons
import app.torvozo.mpvrx.ui.lua.LuaScriptsUiLambda
import app.torvozo.mpvrx.utils.media.OpenDocumentTreeContract
import `is`.xyz.mpv.Utils
import kotlinx.coroutines.launch

@Composable
@OptIn(ExperimentalMaterial3Api::class)
fun PlayLinkSheet(
  isOpen: Boolean,
  onDismiss: () -> Unit,
  onPlay: (String) -> Unit,
  modifier: Modifier? = null
) {
  if (isOpen) {
    // The holder is kept as an object, not only a delegate, so the play action receives the holder
    // itself rather than a copy of the string at composition time.
    val linkInputUrlState = remember { mutableStateOf("") }
    var linkInputUrl by linkInputUrlState
    // Starts true so an empty field is not treated as an error.
    var isLinkInputUrlValid by remember { mutableStateOf(true) }
    val scope = rememberCoroutineScope()

    // The key is always true inside this branch, so the effect runs once each time the sheet
    // enters composition and clears any previous text and validity.
    LaunchedEffect(isOpen) {
      if (isOpen) {
        linkInputUrl = ""
        isLinkInputUrlValid = true
      }
    }

    // Remembered with no keys so the sheet and the Cancel button keep the same lambda instance
    // across recompositions.
    val dismiss: () -> Unit = remember { { onDismiss() } }
    // The first commit's play action (GapComposer lambda 9): the trimmed text at click time goes
    // into the history and to onPlay, then the sheet is dismissed.
    val playLink = remember(scope, onPlay) {
      `GapComposer$$ExternalSyntheticLambda0`(scope, onPlay, onDismiss, linkInputUrlState, 9) as () -> Unit
    }

    // Skipping the partial state makes the sheet open at full height instead of stopping halfway.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

    ModalBottomSheet(
      onDismissRequest = dismiss,
      sheetState = sheetState,
      dragHandle = ui(LuaScriptsUiLambda(7))
    ) {
      Column(
        modifier = Modifier
          .fillMaxWidth()
          .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp)
      ) {
        OutlinedTextField(
          value = linkInputUrl,
          onValueChange = { url ->
            linkInputUrl = url
            // Blank input counts as valid; otherwise the URI must be absolute, have a host or path,
            // and use a protocol mpv supports
            isLinkInputUrlValid = url.isBlank() || run {
              val uri = Uri.parse(url)
              uri.isHierarchical && !uri.isRelative &&
                (!uri.host.isNullOrBlank() || !uri.path.isNullOrBlank()) &&
                Utils.PROTOCOLS.contains(uri.scheme)
            }
          },
          modifier = Modifier.fillMaxWidth(),
          label = ui(LuaScriptsUiLambda(8)),
          placeholder = ui(LuaScriptsUiLambda(9)),
          singleLine = true,
          trailingIcon = {
            if (linkInputUrl.isNotBlank()) {
              // The icon appears only for non-blank text, so blank input, which counts as valid,
              // never shows a check mark.
              ValidationIcon(isValid = isLinkInputUrlValid)
            }
          }
        )

        Row(
          horizontalArrangement = Arrangement.End,
          modifier = Modifier.fillMaxWidth()
        ) {
          TextButton(onClick = dismiss) {
            Text(text = stringResource(android.R.string.cancel))
          }
          Button(
            onClick = playLink,
            enabled = linkInputUrl.isNotBlank() && isLinkInputUrlValid
          ) {
            Text(text = stringResource(android.R.string.ok))
          }
        }
      }
    }
  }
}

@Composable
@OptIn(ExperimentalMaterial3Api::class)
fun PlaylistActionSheet(
  isOpen: Boolean,
  onDismiss: () -> Unit,
  repository: PlaylistRepository,
  context: Context,
  modifier: Modifier = Modifier
) {
  // These holders are created before the early return, so the flags persist while the sheet is
  // closed and reopened.
  val showFirstState = remember { mutableStateOf(false) }
  val showSecondState = remember { mutableStateOf(false) }
  var showFirst by showFirstState
  var showSecond by showSecondState

  // Returning here also skips both dialogs below, so neither shows while the sheet is closed, even
  // if its flag is still set.
  if (!isOpen) return

  val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

  ModalBottomSheet(
    onDismissRequest = onDismiss,
    sheetState = sheetState,
    dragHandle = ui(LuaScriptsUiLambda(10))
  ) {
    // The first commit's "Playlist Options" (PlaylistActionSheetKt lambda 1, id 0): its two cards
    // open the dialogs below.
    `PlaylistActionSheetKt$$ExternalSyntheticLambda1`(showFirstState, showSecondState, 0).Content(this)
  }

  if (showFirst) {
    // The Playlists tab's create card (MainScreen lambda 8, id 1), which runs the first commit's
    // createPlaylist (DragSuspendLambda 19).
    val name = remember { mutableStateOf("") }
    val scope = rememberCoroutineScope()
    Dialog(onDismissRequest = `PlaylistScreen$$ExternalSyntheticLambda3`(showFirstState, 26) as () -> Unit) {
      Card(content = `MainScreen$$ExternalSyntheticLambda8`(context, name, showFirstState, repository, scope) as @Composable ColumnScope.() -> Unit)
    }
  }

  if (showSecond) {
    // These fields live only while the dialog is composed, so they reset each time it reopens.
    var path by remember { mutableStateOf("") }
    var port by remember { mutableStateOf("") }
    var secure by remember { mutableStateOf(false) }
    val scope = rememberCoroutineScope()
    // A null result, such as a cancelled picker, leaves every state unchanged.
    val launcher = rememberLauncherForActivityResult(
      contract = OpenDocumentTreeContract(3)
    ) { uri ->
      if (uri != null) {
        // The flag is set before the coroutine starts, so the dialog stops accepting dismissal and
        // its buttons disable immediately. It is cleared, and the dialog closed, only after
        // importPlaylist returns.
        secure = true
        scope.launch {
          repository.importPlaylist(context, uri as Uri)
          secure = false
          showSecond = false
        }
      }
    }
    // The dialog can't be dismissed while an import is running
    val onSecondDismiss: () -> Unit = if (secure) remember { {} } else { { showSecond = false; onDismiss() } }
    // When idle, an outside tap hides this dialog and calls the sheet's onDismiss.
    Dialog(onDismissRequest = onSecondDismiss) {
      Card {
        Column(
          modifier = Modifier.padding(24.dp),
          verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
          OutlinedTextField(
            value = path,
            onValueChange = { path = it },
            modifier = Modifier.fillMaxWidth(),
            singleLine = true
          )
          OutlinedTextField(
            value = port,
            onValueChange = { port = it },
            modifier = Modifier.fillMaxWidth(),
            singleLine = true
          )
          // The spinner is shown only while an import is running.
          if (secure) {
            CircularProgressIndicator(modifier = Modifier.size(24.dp))
          }
          Row(
            horizontalArrangement = Arrangement.End,
            modifier = Modifier.fillMaxWidth()
          ) {
            TextButton(
              onClick = `PlaylistScreen$$ExternalSyntheticLambda3`(showSecondState, 7) as () -> Unit,
              enabled = !secure
            ) {
              Text(text = stringResource(android.R.string.cancel))
            }
            TextButton(
              onClick = { launcher.launch(null) },
              enabled = !secure
            ) {
              Text(text = "Browse")
            }
          }
        }
      }
    }
  }
}

@Composable
fun ValidationIcon(isValid: Boolean) {
  // A check mark tinted with the primary color means valid. Otherwise a close mark in the error
  // color is shown.
  if (isValid) {
    Icon(
      imageVector = Icons.Filled.Check,
      contentDescription = "Valid URL",
      tint = MaterialTheme.colorScheme.primary
    )
  } else {
    Icon(
      imageVector = Icons.Filled.Close,
      contentDescription = "Invalid URL",
      tint = MaterialTheme.colorScheme.error
    )
  }
}
