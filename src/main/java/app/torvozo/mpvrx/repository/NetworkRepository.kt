/*
 * Keeps the saved servers in the database through the DAO and holds one live client session per
 * connection id. The session is built on the first call that needs it and rebuilt when the
 * connection passed in no longer equals the one it was built from. A status map, published as a
 * StateFlow, reports connecting, connected or an error for each connection. connect() and
 * disconnect() move entries in that map, and listFiles() and streamUrl() reuse the same cached
 * session.
 */
package app.torvozo.mpvrx.repository

import app.torvozo.mpvrx.database.dao.NetworkConnectionDao
import app.torvozo.mpvrx.domain.network.ConnectionStatus
import app.torvozo.mpvrx.domain.network.NetworkConnection
import app.torvozo.mpvrx.domain.network.NetworkFile
import app.torvozo.mpvrx.domain.network.NetworkProtocol
import app.torvozo.mpvrx.ui.browser.networkstreaming.proxy.FtpClient
import app.torvozo.mpvrx.ui.browser.networkstreaming.proxy.NetworkClient
import app.torvozo.mpvrx.ui.browser.networkstreaming.proxy.NetworkStreamingProxy
import app.torvozo.mpvrx.ui.browser.networkstreaming.proxy.SmbClient
import app.torvozo.mpvrx.ui.browser.networkstreaming.proxy.WebDavClient
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext

/** The saved servers. */
class NetworkRepository(
  private val dao: NetworkConnectionDao,
) {
  fun getAllConnections(): Flow<List<NetworkConnection>> = dao.getAllConnections()

  suspend fun addConnection(connection: NetworkConnection): Long = dao.insert(connection)

  suspend fun updateConnection(connection: NetworkConnection) = dao.update(connection)

  suspend fun deleteConnection(connection: NetworkConnection) = dao.delete(connection)

  /**
   * Takes only the first list the DAO's flow emits, so this is a snapshot and does not follow
   * later changes.
   */
  suspend fun getAutoConnectConnections(): List<NetworkConnection> = getAllConnections().first().filter { it.autoConnect }

  /**
   * Each update replaces the whole immutable map through update(), so concurrent changes for
   * different ids are not lost.
   */
  private val _connectionStatuses = MutableStateFlow<Map<Long, ConnectionStatus>>(emptyMap())

  /** Where each connection stands (by id) since the app started; absent means not connected. */
  val connectionStatuses: StateFlow<Map<Long, ConnectionStatus>> = _connectionStatuses

  /**
   * Cached sessions keyed by connection id, shared by connect, listFiles and streamUrl.
   */
  private val clients = ConcurrentHashMap<Long, NetworkClient>()

  /** The session with [connection]'s server, made anew when the connection was edited. */
  private fun clientFor(connection: NetworkConnection): NetworkClient {
    // The cached client is reused only while the stored connection equals this one. For example,
    // after the host of id 5 is edited, connections[5] differs, so the old session is closed and a
    // new one is built.
    val current = clients[connection.id]
    if (current != null && connections[connection.id] == connection) return current
    current?.disconnect()
    connections[connection.id] = connection
    val client =
      when (connection.protocol) {
        NetworkProtocol.FTP -> FtpClient(connection)
        NetworkProtocol.WEBDAV -> WebDavClient(connection)
        NetworkProtocol.SMB -> SmbClient(connection)
      }
    return client.also { clients[connection.id] = it }
  }

  /**
   * The connection each cached client in clients was built from, used by clientFor to detect
   * edits.
   */
  private val connections = ConcurrentHashMap<Long, NetworkConnection>()

  /** Connects to the server and logs in, and records when it last answered. */
  suspend fun connect(connection: NetworkConnection): Result<Unit> {
    // Marks the connection as connecting before any network work, so observers see progress during
    // a slow login.
    _connectionStatuses.update { it + (connection.id to ConnectionStatus(isConnecting = true)) }
    val result =
      clientFor(connection).connect().mapCatching {
        // Runs only after a successful login. If saving the timestamp throws, mapCatching turns
        // the whole result into a failure.
        withContext(Dispatchers.IO) { dao.update(connection.copy(lastConnected = System.currentTimeMillis())) }
      }
    val status =
      if (result.isSuccess) {
        ConnectionStatus(isConnected = true)
      } else {
        // Falls back to a fixed text when the exception has no message.
        ConnectionStatus(error = result.exceptionOrNull()?.message ?: "Connection failed")
      }
    _connectionStatuses.update { it + (connection.id to status) }
    return result
  }

  fun disconnect(connection: NetworkConnection) {
    // remove() returns the cached client, if any, so a connection that never connected is skipped.
    // Dropping the status entry then reads as not connected.
    clients.remove(connection.id)?.disconnect()
    _connectionStatuses.update { it - connection.id }
  }

  /** The entries of the folder at [path] on the server, folders first, then by name. */
  suspend fun listFiles(connection: NetworkConnection, path: String): Result<List<NetworkFile>> =
    clientFor(connection).listFiles(path).map { files ->
      files.sortedWith(compareBy<NetworkFile> { !it.isDirectory }.thenBy { it.name.lowercase(Locale.ROOT) })
    }

  /** The local address the player streams [file] from, through the streaming proxy. */
  fun streamUrl(connection: NetworkConnection, file: NetworkFile): String =
    NetworkStreamingProxy.streamUrl(clientFor(connection), file.path, file.size)

}
