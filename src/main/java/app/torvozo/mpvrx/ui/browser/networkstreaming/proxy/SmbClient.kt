/*
 * Implements the network client for SMB with smbj. One session per client, created lazily by open
 * under a lock and reused while its connection reports connected, backs listings and reads. Before
 * either, share splits the path into a share name and an inner path joined with backslashes, and
 * logs in again when the share it gets is closed. getFileStream opens the file for reading,
 * letting others read, write and delete it, and wraps it in a stream that reads at a tracked
 * position, so the start offset is just where that position begins.
 */
package app.torvozo.mpvrx.ui.browser.networkstreaming.proxy

import app.torvozo.mpvrx.domain.network.NetworkConnection
import app.torvozo.mpvrx.domain.network.NetworkFile
import com.hierynomus.msdtyp.AccessMask
import com.hierynomus.msfscc.FileAttributes
import com.hierynomus.mssmb2.SMB2CreateDisposition
import com.hierynomus.mssmb2.SMB2Dialect
import com.hierynomus.mssmb2.SMB2ShareAccess
import com.hierynomus.smbj.SMBClient
import com.hierynomus.smbj.SmbConfig
import com.hierynomus.smbj.auth.AuthenticationContext
import com.hierynomus.smbj.session.Session
import com.hierynomus.smbj.share.DiskShare
import java.io.InputStream
import java.util.EnumSet
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** SMB2/3 over smbj. A path's first part is the share's name: "/videos/Movies/a.mkv". */
class SmbClient(
  private val connection: NetworkConnection,
) : NetworkClient {
  private val anonymous = connection.isAnonymous || connection.username.isEmpty()

  // Samba marks an anonymous login neither null nor guest, so smbj would derive SMB 3 keys from no session key; SMB 2 derives none.
  private val smb = if (anonymous) SMBClient(SmbConfig.builder().withDialects(SMB2Dialect.SMB_2_1, SMB2Dialect.SMB_2_0_2).build()) else SMBClient()
  private var session: Session? = null

  override fun isConnected() = session?.connection?.isConnected == true

  override suspend fun connect(): Result<Unit> = withContext(Dispatchers.IO) { runCatching { open(); Unit } }

  override suspend fun listFiles(path: String): Result<List<NetworkFile>> =
    withContext(Dispatchers.IO) {
      runCatching {
        val folderPath = if (path.endsWith("/")) path else "$path/"
        // Example: "/videos/Movies/" gives share "videos" and inner path "Movies"; "/videos/"
        // gives an empty inner path, the share's root.
        val (share, inner) = share(folderPath)
        // The session hands out one share a name, which the streams of its files read through: it stays open.
        share.list(inner).filter { entry -> entry.fileName != "." && entry.fileName != ".." }.map { entry ->
          val isDirectory = entry.fileAttributes and FileAttributes.FILE_ATTRIBUTE_DIRECTORY.value != 0L
          NetworkFile(entry.fileName, folderPath + entry.fileName, isDirectory, entry.endOfFile, entry.changeTime.toEpochMillis())
        }
      }
    }

  override suspend fun getFileStream(path: String, start: Long): Result<InputStream> =
    withContext(Dispatchers.IO) {
      runCatching {
        val (share, inner) = share(path)
        val file =
          share.openFile(inner, EnumSet.of(AccessMask.GENERIC_READ), null, SMB2ShareAccess.ALL, SMB2CreateDisposition.FILE_OPEN, null)
        object : InputStream() {
          private var position = start

          override fun read(): Int {
            val one = ByteArray(1)
            return if (read(one, 0, 1) <= 0) -1 else one[0].toInt() and 0xff
          }

          override fun read(buffer: ByteArray, offset: Int, length: Int): Int {
            // This read takes the absolute file offset, so position begins at start and grows by
            // each count read; zero or less means end of file and becomes -1, as InputStream
            // requires.
            val read = file.read(buffer, position, offset, length)
            if (read > 0) position += read
            return if (read <= 0) -1 else read
          }

          override fun close() {
            file.close()
          }
        }
      }
    }

  override fun disconnect() {
    runCatching { session?.close() }
    session = null
  }

  @Synchronized
  private fun open(): Session {
    // Returning the live session first keeps one login per client while its connection stays up.
    session?.takeIf { isConnected() }?.let { return it }
    val auth =
      if (anonymous) AuthenticationContext.anonymous() else AuthenticationContext(connection.username, connection.password.toCharArray(), null)
    return smb.connect(connection.host, connection.port).authenticate(auth).also { session = it }
  }

  private fun share(path: String): Pair<DiskShare, String> {
    val parts = path.trim('/').split('/')
    // A session whose server went away keeps reporting itself connected, but its shares are closed: log in again.
    val share = (open().connectShare(parts[0]) as DiskShare).takeIf { it.isConnected } ?: disconnect().let { open().connectShare(parts[0]) as DiskShare }
    // "/videos/Movies/a.mkv" gives share "videos" and inner path "Movies\a.mkv".
    return share to parts.drop(1).joinToString("\\")
  }
}
