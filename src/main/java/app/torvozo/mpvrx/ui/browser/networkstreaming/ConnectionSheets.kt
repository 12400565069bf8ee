package app.torvozo.mpvrx.ui.browser.networkstreaming

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import app.torvozo.mpvrx.domain.network.NetworkConnection
import app.torvozo.mpvrx.domain.network.NetworkProtocol

/** Asks for a new network connection; [onSave] gets it with id 0. */
@Composable
fun AddConnectionSheet(
  onDismiss: () -> Unit,
  onSave: (NetworkConnection) -> Unit,
) {
  ConnectionSheet("Add Connection", null, onDismiss, onSave)
}

/** Edits a saved connection; [onSave] gets the changed copy with the same id. */
@Composable
fun EditConnectionSheet(
  connection: NetworkConnection,
  onDismiss: () -> Unit,
  onSave: (NetworkConnection) -> Unit,
) {
  ConnectionSheet("Edit Connection", connection, onDismiss, onSave)
}

private fun defaultPort(
  protocol: NetworkProtocol,
  useHttps: Boolean,
): Int =
  when (protocol) {
    NetworkProtocol.SMB -> 445
    NetworkProtocol.FTP -> 21
    NetworkProtocol.WEBDAV -> if (useHttps) 443 else 80
  }

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun ConnectionSheet(
  title: String,
  initial: NetworkConnection?,
  onDismiss: () -> Unit,
  onSave: (NetworkConnection) -> Unit,
) {
  var name by rememberSaveable { mutableStateOf(initial?.name ?: "") }
  var protocol by rememberSaveable { mutableStateOf(initial?.protocol ?: NetworkProtocol.SMB) }
  var host by rememberSaveable { mutableStateOf(initial?.host ?: "") }
  var port by rememberSaveable { mutableStateOf(initial?.port?.toString() ?: "") }
  var path by rememberSaveable { mutableStateOf(initial?.path ?: "/") }
  var username by rememberSaveable { mutableStateOf(initial?.username ?: "") }
  var password by rememberSaveable { mutableStateOf(initial?.password ?: "") }
  var anonymous by rememberSaveable { mutableStateOf(initial?.isAnonymous ?: false) }
  var useHttps by rememberSaveable { mutableStateOf(initial?.useHttps ?: false) }
  val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

  ModalBottomSheet(onDismissRequest = onDismiss, sheetState = sheetState) {
    Column(
      Modifier.fillMaxWidth().verticalScroll(rememberScrollState()).padding(horizontal = 24.dp, vertical = 8.dp),
      verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
      Text(title, style = MaterialTheme.typography.titleLarge)
      Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        NetworkProtocol.entries.forEach { option ->
          FilterChip(selected = protocol == option, onClick = { protocol = option }, label = { Text(option.name) })
        }
      }
      OutlinedTextField(name, { name = it }, Modifier.fillMaxWidth(), label = { Text("Name") }, singleLine = true)
      OutlinedTextField(host, { host = it.trim() }, Modifier.fillMaxWidth(), label = { Text("Host") }, singleLine = true)
      OutlinedTextField(
        port,
        { port = it.filter(Char::isDigit) },
        Modifier.fillMaxWidth(),
        label = { Text("Port") },
        placeholder = { Text(defaultPort(protocol, useHttps).toString()) },
        singleLine = true,
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
      )
      OutlinedTextField(path, { path = it }, Modifier.fillMaxWidth(), label = { Text("Path") }, singleLine = true)
      if (protocol == NetworkProtocol.WEBDAV) {
        Row(verticalAlignment = Alignment.CenterVertically) {
          Text("Use HTTPS", Modifier.weight(1f))
          Switch(checked = useHttps, onCheckedChange = { useHttps = it })
        }
      }
      Row(verticalAlignment = Alignment.CenterVertically) {
        Text("Anonymous", Modifier.weight(1f))
        Switch(checked = anonymous, onCheckedChange = { anonymous = it })
      }
      if (!anonymous) {
        OutlinedTextField(username, { username = it }, Modifier.fillMaxWidth(), label = { Text("Username") }, singleLine = true)
        OutlinedTextField(
          password,
          { password = it },
          Modifier.fillMaxWidth(),
          label = { Text("Password") },
          singleLine = true,
          visualTransformation = PasswordVisualTransformation(),
          keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password),
        )
      }
      Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
        TextButton(onClick = onDismiss) { Text("Cancel") }
        Button(
          enabled = host.isNotBlank(),
          onClick = {
            val saved =
              NetworkConnection(
                id = initial?.id ?: 0,
                name = name.ifBlank { host },
                protocol = protocol,
                host = host,
                port = port.toIntOrNull() ?: defaultPort(protocol, useHttps),
                username = if (anonymous) "" else username,
                password = if (anonymous) "" else password,
                path = path.ifBlank { "/" },
                isAnonymous = anonymous,
                lastConnected = initial?.lastConnected ?: 0,
                autoConnect = initial?.autoConnect ?: false,
                useHttps = protocol == NetworkProtocol.WEBDAV && useHttps,
              )
            onSave(saved)
          },
        ) { Text("Save") }
      }
    }
  }
}
