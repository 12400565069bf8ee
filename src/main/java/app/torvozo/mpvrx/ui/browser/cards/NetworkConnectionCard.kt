/*
 * Draws one saved network connection as a card. Each button calls the matching callback with that
 * connection, and the card holds no state of its own. The status line and the bottom action row
 * are both derived from isConnecting, isConnected and error. Connecting takes precedence over
 * connected, and both take precedence over an error. The auto-connect switch reflects the stored
 * connection value.
 */
package app.torvozo.mpvrx.ui.browser.cards

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.torvozo.mpvrx.domain.network.NetworkConnection
import app.torvozo.mpvrx.ui.editor.`MpvHelpScreen$$ExternalSyntheticLambda15`
import app.torvozo.mpvrx.ui.icons.Icon
import app.torvozo.mpvrx.ui.icons.Icons

/**
 * One saved network connection: its name, protocol and address, its state, and buttons to connect
 * or disconnect, browse once connected, edit, delete and switch auto-connect.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun NetworkConnectionCard(
  connection: NetworkConnection,
  onConnect: (NetworkConnection) -> Unit,
  onDisconnect: (NetworkConnection) -> Unit,
  onEdit: (NetworkConnection) -> Unit,
  onDelete: (NetworkConnection) -> Unit,
  onBrowse: (NetworkConnection) -> Unit,
  onAutoConnectChange: (NetworkConnection, Boolean) -> Unit,
  modifier: Modifier = Modifier,
  isConnected: Boolean = false,
  isConnecting: Boolean = false,
  error: String? = null,
) {
  Card(modifier = modifier.fillMaxWidth()) {
    Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
      // The name and address column takes the remaining width. That way the edit and delete
      // buttons keep their size, and long names or addresses are cut with an ellipsis.
      Row(verticalAlignment = Alignment.CenterVertically) {
        Column(Modifier.weight(1f)) {
          Text(connection.name, style = MaterialTheme.typography.titleMedium, maxLines = 1, overflow = TextOverflow.Ellipsis)
          // The path is appended directly after the port with no separator. For host nas, port 445
          // and path /media, the line ends in nas:445/media. An empty path leaves the line ending
          // at the port.
          Text(
            "${connection.protocol.name} • ${connection.host}:${connection.port}${connection.path}",
            style = MaterialTheme.typography.bodySmall,
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
          )
        }
        IconButton(onClick = { onEdit(connection) }) { Icon(Icons.Filled.Edit, "Edit") }
        IconButton(onClick = { onDelete(connection) }) { Icon(Icons.Filled.Delete, "Delete") }
      }
      // The first true case wins. A connection that is connecting shows Connecting… even if
      // isConnected is true or an error is set. The error text shows only when neither flag is
      // set, and the error colour uses the same condition, so red appears exactly when the error
      // message is the text shown.
      Text(
        when {
          isConnecting -> "Connecting…"
          isConnected -> "Connected"
          error != null -> error
          else -> "Not connected"
        },
        style = MaterialTheme.typography.labelMedium,
        color = if (error != null && !isConnected && !isConnecting) MaterialTheme.colorScheme.error else MaterialTheme.colorScheme.primary,
      )
      Row(verticalAlignment = Alignment.CenterVertically) {
        Text("Auto-connect", style = MaterialTheme.typography.bodyMedium, modifier = Modifier.weight(1f))
        // The checked state comes only from connection.autoConnect. The switch therefore shows a
        // new position only after the caller supplies an updated connection. The toggle goes to a
        // lambda that holds onAutoConnectChange and this connection.
        Switch(
          checked = connection.autoConnect,
          onCheckedChange = `MpvHelpScreen$$ExternalSyntheticLambda15`(7, onAutoConnectChange, connection) as (Boolean) -> Unit,
        )
      }
      // The row is right-aligned. It shows a spinner while connecting, Disconnect and Browse when
      // connected, and Connect otherwise. So no button is offered while connecting, and Browse
      // appears only for a connected connection.
      Row(horizontalArrangement = Arrangement.End, modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        if (isConnecting) {
          CircularProgressIndicator(Modifier.size(24.dp))
        } else if (isConnected) {
          OutlinedButton(onClick = { onDisconnect(connection) }) { Text("Disconnect") }
          Spacer(Modifier.width(8.dp))
          Button(onClick = { onBrowse(connection) }) { Text("Browse") }
        } else {
          Button(onClick = { onConnect(connection) }) { Text("Connect") }
        }
      }
    }
  }
}
