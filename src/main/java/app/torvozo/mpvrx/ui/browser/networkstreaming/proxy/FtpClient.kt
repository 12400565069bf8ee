/*
 * Implements the network client for FTP with commons-net. One shared control connection, held in
 * ftp and locked on this object, serves connect and listings, and is rebuilt when it stops
 * answering. Each file read opens its own logged-in connection, which closing the returned stream
 * finishes and drops. open is where every connection is made and logged in, in passive mode with
 * binary transfers.
 */
package app.torvozo.mpvrx.ui.browser.networkstreaming.proxy

import app.torvozo.mpvrx.domain.network.NetworkConnection
import app.torvozo.mpvrx.domain.network.NetworkFile
import java.io.FilterInputStream
import java.io.InputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.apache.commons.net.ftp.FTP
import org.apache.commons.net.ftp.FTPClient
import org.apache.commons.net.ftp.FTPReply

/** FTP over commons-net: one control connection for listing, and one more per file being read. */
class FtpClient(
  private val connection: NetworkConnection,
) : NetworkClient {
  private var ftp: FTPClient? = null

  override fun isConnected() = ftp?.isConnected == true

  override suspend fun connect(): Result<Unit> =
    withContext(Dispatchers.IO) { runCatching { synchronized(this@FtpClient) { ftp = open() } } }

  override suspend fun listFiles(path: String): Result<List<NetworkFile>> =
    withContext(Dispatchers.IO) {
      runCatching {
        synchronized(this@FtpClient) {
          // A NOOP that throws or is refused counts as a dead link, so a server that dropped an
          // idle connection gets a fresh login here rather than a failed listing.
          val client = ftp?.takeIf { it.isConnected && runCatching { it.sendNoOp() }.getOrDefault(false) } ?: open().also { ftp = it }
          val folderPath = if (path.endsWith("/")) path else "$path/"
          client.listFiles(folderPath).filter { it.name != "." && it.name != ".." }.map {
            NetworkFile(it.name, folderPath + it.name, it.isDirectory, it.size, it.timestamp?.timeInMillis ?: 0L)
          }
        }
      }
    }

  override suspend fun getFileStream(path: String, start: Long): Result<InputStream> =
    withContext(Dispatchers.IO) {
      runCatching {
        val client = open()
        // The restart offset must be set before the retrieve so the server sends bytes from start
        // on; with a client per stream, reads at different offsets don't share one data channel.
        client.restartOffset = start
        val stream = client.retrieveFileStream(path) ?: error("Cannot read $path: ${client.replyString.trim()}")
        object : FilterInputStream(stream) {
          override fun close() {
            super.close()
            // Reading the transfer's final reply may fail when the reader stopped early; its error
            // is ignored so disconnect still runs.
            runCatching { client.completePendingCommand() }
            runCatching { client.disconnect() }
          }
        }
      }
    }

  override fun disconnect() {
    synchronized(this) {
      runCatching { ftp?.logout() }
      runCatching { ftp?.disconnect() }
      ftp = null
    }
  }

  private fun open(): FTPClient {
    val client = FTPClient()
    client.connectTimeout = CONNECT_TIMEOUT_MS
    client.controlEncoding = "UTF-8"
    client.connect(connection.host, connection.port)
    val anonymous = connection.isAnonymous || connection.username.isEmpty()
    if (!FTPReply.isPositiveCompletion(client.replyCode) ||
      !client.login(if (anonymous) "anonymous" else connection.username, if (anonymous) "anonymous@" else connection.password)
    ) {
      val reply = client.replyString?.trim()
      runCatching { client.disconnect() }
      error("Login failed: $reply")
    }
    client.enterLocalPassiveMode()
    client.setFileType(FTP.BINARY_FILE_TYPE)
    return client
  }

  private companion object {
    const val CONNECT_TIMEOUT_MS = 5000
  }
}
