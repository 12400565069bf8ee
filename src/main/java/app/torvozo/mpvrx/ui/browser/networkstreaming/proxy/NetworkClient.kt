package app.torvozo.mpvrx.ui.browser.networkstreaming.proxy

import app.torvozo.mpvrx.domain.network.NetworkFile
import java.io.InputStream

/** A logged-in session with one saved server: it lists folders and reads files from an offset. */
interface NetworkClient {
  fun isConnected(): Boolean

  /** Connects and logs in; fails when the server refuses the credentials. */
  suspend fun connect(): Result<Unit>

  suspend fun listFiles(path: String): Result<List<NetworkFile>>

  /** The file's bytes from [start] on. */
  suspend fun getFileStream(path: String, start: Long): Result<InputStream>

  fun disconnect()
}
