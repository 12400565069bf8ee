/*
 * Shows the add and edit forms for a network connection in a bottom sheet. Both public entry
 * points feed one private sheet, which keeps every form field in its own remembered state, seeded
 * from the connection being edited or from defaults. AddConnectionFormContent edits those states,
 * and the confirm button reads them back. With no initial connection it goes through
 * ConnectionConfirmAction; otherwise it goes through EditConnectionDialogLambda1, which also gets
 * the original connection. Cancel and a dismissal of the sheet both call onDismiss and save
 * nothing.
 */
package app.torvozo.mpvrx.ui.browser.networkstreaming

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.torvozo.mpvrx.domain.network.NetworkConnection
import app.torvozo.mpvrx.domain.network.NetworkProtocol
import app.torvozo.mpvrx.ui.browser.dialogs.AddConnectionFormContent
import app.torvozo.mpvrx.ui.browser.dialogs.ConnectionButtonContent
import app.torvozo.mpvrx.ui.browser.dialogs.ConnectionConfirmAction
import app.torvozo.mpvrx.ui.browser.dialogs.EditConnectionDialogLambda1
import app.torvozo.mpvrx.ui.browser.dialogs.RenameDialogComposableLambda
import app.torvozo.mpvrx.compat.ui

/** Asks for a new network connection; [onSave] gets it with id 0. */
@Composable
fun AddConnectionSheet(
  onDismiss: () -> Unit,
  onSave: (NetworkConnection) -> Unit,
) {
  // Passing null as the initial connection is what selects the add button below, and it also seeds
  // every field with its default.
  ConnectionSheet({ Text("Add Connection", style = MaterialTheme.typography.titleLarge) }, null, onDismiss, onSave)
}

/** Edits a saved connection; [onSave] gets the changed copy with the same id. */
@Composable
fun EditConnectionSheet(
  connection: NetworkConnection,
  onDismiss: () -> Unit,
  onSave: (NetworkConnection) -> Unit,
) {
  // The title comes from RenameDialogComposableLambda(11) wrapped by ui. Passing the connection
  // seeds the form with its values and selects the Save button.
  ConnectionSheet(ui(RenameDialogComposableLambda(11)), connection, onDismiss, onSave)
}

/**
 * The first commit's connection form in a sheet, under [title] (Edit's is the first commit's
 * RenameDialogComposableLambda 11): Add builds the connection from the form
 * (ConnectionConfirmAction), Save changes the one being edited (EditConnectionDialogLambda1).
 */
@Suppress("UNCHECKED_CAST")
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun ConnectionSheet(
  title: @Composable () -> Unit,
  initial: NetworkConnection?,
  onDismiss: () -> Unit,
  onSave: (NetworkConnection) -> Unit,
) {
  // The protocol is read outside remember so the port seed can use it: a new connection starts on
  // SMB, with SMB's default port.
  val protocol0 = initial?.protocol ?: NetworkProtocol.SMB
  // Each field is remembered without a key, so its seed is read only on the first composition. A
  // different initial passed later does not reset what the form shows.
  val host = remember { mutableStateOf<Any?>(initial?.host ?: "") }
  val name = remember { mutableStateOf<Any?>(initial?.name ?: "") }
  val expanded = remember { mutableStateOf<Any?>(false) }
  val protocol = remember { mutableStateOf<Any?>(protocol0) }
  // The port is held as text, so a connection saved with port 8080 starts the field as "8080".
  val port = remember { mutableStateOf<Any?>((initial?.port ?: protocol0.defaultPort).toString()) }
  // A new connection starts at "/", while an edited one keeps its saved path as it is, even a
  // blank one.
  val path = remember { mutableStateOf<Any?>(initial?.path ?: "/") }
  val anonymous = remember { mutableStateOf<Any?>(initial?.isAnonymous ?: false) }
  val https = remember { mutableStateOf<Any?>(initial?.useHttps ?: false) }
  val username = remember { mutableStateOf<Any?>(initial?.username ?: "") }
  val password = remember { mutableStateOf<Any?>(initial?.password ?: "") }

  // skipPartiallyExpanded opens the sheet fully at once, so the whole form and its buttons show
  // without a drag.
  ModalBottomSheet(onDismissRequest = onDismiss, sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)) {
    Column(Modifier.fillMaxWidth().padding(horizontal = 24.dp, vertical = 8.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
      title()
      // The returned composable is invoked at once, so the form edits the very state objects that
      // the confirm buttons read below.
      AddConnectionFormContent(host, name, expanded, protocol, port, path, anonymous, https, username, password, 1)()
      Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
        TextButton(onClick = onDismiss) { Text("Cancel") }
        // A null initial is the add case. The edit case needs the original connection, which
        // EditConnectionDialogLambda1 receives first.
        if (initial == null) {
          ConnectionButtonContent(
            ConnectionConfirmAction(onSave, name, protocol, host, port, anonymous, username, password, path, https),
            host, anonymous, username, 1,
          )()
        } else {
          // Each cast matches the seed type given above: the text fields are String, the protocol
          // is NetworkProtocol, and anonymous and https are Boolean.
          Button(
            onClick =
              EditConnectionDialogLambda1(
                initial, onSave, name as MutableState<String>, protocol as MutableState<NetworkProtocol>,
                host as MutableState<String>, port as MutableState<String>, anonymous as MutableState<Boolean>,
                username as MutableState<String>, password as MutableState<String>, path as MutableState<String>,
                https as MutableState<Boolean>,
              ),
          ) { Text("Save") }
        }
      }
    }
  }
}
