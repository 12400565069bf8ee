package app.torvozo.mpvrx.repository

import app.torvozo.mpvrx.database.dao.NetworkConnectionDao
import app.torvozo.mpvrx.domain.network.ConnectionStatus
import app.torvozo.mpvrx.domain.network.NetworkConnection
import app.torvozo.mpvrx.domain.network.NetworkFile
import app.torvozo.mpvrx.domain.network.NetworkProtocol
import java.io.BufferedReader
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.net.URLDecoder
import java.net.URLEncoder
import java.text.SimpleDateFormat
import java.util.Locale
import okhttp3.Credentials
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.jsoup.Jsoup
import org.jsoup.parser.Parser
import java.net.InetSocketAddress
import java.net.Socket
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

  suspend fun getAutoConnectConnections(): List<NetworkConnection> = getAllConnections().first().filter { it.autoConnect }

  private val _connectionStatuses = MutableStateFlow<Map<Long, ConnectionStatus>>(emptyMap())

  /** Where each connection stands (by id) since the app started; absent means not connected. */
  val connectionStatuses: StateFlow<Map<Long, ConnectionStatus>> = _connectionStatuses

  /** Opens a connection to the server and records when it last answered. */
  suspend fun connect(connection: NetworkConnection): Result<Unit> {
    _connectionStatuses.update { it + (connection.id to ConnectionStatus(isConnecting = true)) }
    val result =
      withContext(Dispatchers.IO) {
        runCatching {
          Socket().use { it.connect(InetSocketAddress(connection.host, connection.port), CONNECT_TIMEOUT_MS) }
          dao.update(connection.copy(lastConnected = System.currentTimeMillis()))
        }
      }
    val status =
      if (result.isSuccess) {
        ConnectionStatus(isConnected = true)
      } else {
        ConnectionStatus(error = result.exceptionOrNull()?.message ?: "Connection failed")
      }
    _connectionStatuses.update { it + (connection.id to status) }
    return result
  }

  fun disconnect(connection: NetworkConnection) {
    _connectionStatuses.update { it - connection.id }
  }

  /**
   * The entries of the folder at [path] on the server, folders first, then by name. WebDAV is
   * listed with PROPFIND and FTP with MLSD (LIST when the server lacks it); SMB shares cannot be
   * listed here.
   */
  suspend fun listFiles(connection: NetworkConnection, path: String): Result<List<NetworkFile>> =
    withContext(Dispatchers.IO) {
      runCatching {
        val files =
          when (connection.protocol) {
            NetworkProtocol.WEBDAV -> listWebDav(connection, path)
            NetworkProtocol.FTP -> listFtp(connection, path)
            NetworkProtocol.SMB -> error("Browsing SMB shares is not supported")
          }
        files.sortedWith(compareBy<NetworkFile> { !it.isDirectory }.thenBy { it.name.lowercase(Locale.ROOT) })
      }
    }

  /** The URL the player streams [file] from, with the connection's credentials in it. */
  fun streamUrl(connection: NetworkConnection, file: NetworkFile): String {
    val scheme =
      when (connection.protocol) {
        NetworkProtocol.WEBDAV -> if (connection.useHttps) "https" else "http"
        NetworkProtocol.FTP -> "ftp"
        NetworkProtocol.SMB -> "smb"
      }
    val userInfo =
      if (connection.isAnonymous || connection.username.isEmpty()) {
        ""
      } else {
        encode(connection.username) + ":" + encode(connection.password) + "@"
      }
    val encodedPath = file.path.split('/').joinToString("/") { encode(it) }
    return "$scheme://$userInfo${connection.host}:${connection.port}$encodedPath"
  }

  private fun encode(part: String) = URLEncoder.encode(part, "UTF-8").replace("+", "%20")

  private fun listWebDav(connection: NetworkConnection, path: String): List<NetworkFile> {
    val base = (if (connection.useHttps) "https" else "http") + "://${connection.host}:${connection.port}"
    val folderPath = if (path.endsWith("/")) path else "$path/"
    val body =
      "<?xml version=\"1.0\" encoding=\"utf-8\"?><d:propfind xmlns:d=\"DAV:\"><d:allprop/></d:propfind>"
    val request =
      Request
        .Builder()
        .url(base + folderPath.split('/').joinToString("/") { encode(it) })
        .method("PROPFIND", body.toRequestBody())
        .header("Depth", "1")
        .apply {
          if (!connection.isAnonymous) header("Authorization", Credentials.basic(connection.username, connection.password))
        }.build()
    val xml =
      httpClient.newCall(request).execute().use { response ->
        if (!response.isSuccessful) error("HTTP ${response.code}")
        response.body?.string() ?: ""
      }
    val document = Jsoup.parse(xml, "", Parser.xmlParser())
    val dateFormat = SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss zzz", Locale.US)
    return document
      .allElements
      .filter { localName(it.tagName()) == "response" }
      .mapNotNull { response ->
        fun child(name: String) = response.allElements.firstOrNull { localName(it.tagName()) == name }
        val href = URLDecoder.decode(child("href")?.text() ?: return@mapNotNull null, "UTF-8")
        val hrefPath = if (href.startsWith("http")) href.substringAfter("://").substringAfter('/', "").let { "/$it" } else href
        if (hrefPath.trimEnd('/') == folderPath.trimEnd('/')) return@mapNotNull null
        val isDirectory = child("collection") != null
        val name = hrefPath.trimEnd('/').substringAfterLast('/')
        NetworkFile(
          name = child("displayname")?.text()?.takeIf { it.isNotBlank() } ?: name,
          path = folderPath + name,
          isDirectory = isDirectory,
          size = child("getcontentlength")?.text()?.toLongOrNull() ?: 0L,
          lastModified = child("getlastmodified")?.text()?.let { runCatching { dateFormat.parse(it)?.time }.getOrNull() } ?: 0L,
          mimeType = child("getcontenttype")?.text(),
        )
      }
  }

  private fun localName(tag: String) = tag.substringAfter(':').lowercase(Locale.ROOT)

  private fun listFtp(connection: NetworkConnection, path: String): List<NetworkFile> {
    Socket().use { control ->
      control.connect(InetSocketAddress(connection.host, connection.port), CONNECT_TIMEOUT_MS)
      control.soTimeout = CONNECT_TIMEOUT_MS * 2
      val reader = BufferedReader(InputStreamReader(control.getInputStream(), Charsets.UTF_8))
      val writer = OutputStreamWriter(control.getOutputStream(), Charsets.UTF_8)

      fun reply(): Pair<Int, String> {
        var line = reader.readLine() ?: error("The server closed the connection")
        val code = line.take(3)
        // A multi-line reply ends with the same code followed by a space.
        if (line.length > 3 && line[3] == '-') {
          while (true) {
            line = reader.readLine() ?: break
            if (line.startsWith("$code ")) break
          }
        }
        return (code.toIntOrNull() ?: 0) to line
      }

      fun command(text: String): Pair<Int, String> {
        writer.write(text + "\r\n")
        writer.flush()
        return reply()
      }

      if (reply().first != 220) error("Not an FTP server")
      val user = if (connection.isAnonymous || connection.username.isEmpty()) "anonymous" else connection.username
      var (code, line) = command("USER $user")
      if (code == 331) {
        val result = command("PASS " + (if (connection.isAnonymous) "anonymous@" else connection.password))
        code = result.first
        line = result.second
      }
      if (code != 230) error("Login failed: $line")
      command("TYPE I")
      val folderPath = if (path.endsWith("/")) path else "$path/"
      for (listCommand in listOf("MLSD", "LIST")) {
        val pasv = command("PASV")
        if (pasv.first != 227) error("Passive mode refused: ${pasv.second}")
        val numbers = Regex("(\\d+),(\\d+),(\\d+),(\\d+),(\\d+),(\\d+)").find(pasv.second)?.groupValues ?: error("Bad PASV reply")
        val dataPort = numbers[5].toInt() * 256 + numbers[6].toInt()
        Socket().use { data ->
          data.connect(InetSocketAddress(connection.host, dataPort), CONNECT_TIMEOUT_MS)
          val start = command("$listCommand $folderPath")
          if (start.first != 150 && start.first != 125) {
            if (listCommand == "MLSD") return@use null
            error("Listing failed: ${start.second}")
          }
          val lines = data.getInputStream().bufferedReader(Charsets.UTF_8).readLines()
          reply()
          lines.mapNotNull { if (listCommand == "MLSD") parseMlsd(it, folderPath) else parseList(it, folderPath) }
        }?.let { return it }
      }
      return emptyList()
    }
  }

  /** One MLSD line: "type=file;size=123;modify=20240101120000; name". */
  private fun parseMlsd(line: String, folderPath: String): NetworkFile? {
    val facts = line.substringBefore(' ').split(';').filter { '=' in it }.associate { it.substringBefore('=').lowercase(Locale.ROOT) to it.substringAfter('=') }
    val name = line.substringAfter(' ', "")
    val type = facts["type"]?.lowercase(Locale.ROOT) ?: return null
    if (name.isEmpty() || type == "cdir" || type == "pdir") return null
    val modified = facts["modify"]?.let { runCatching { SimpleDateFormat("yyyyMMddHHmmss", Locale.US).parse(it.take(14))?.time }.getOrNull() } ?: 0L
    return NetworkFile(name, folderPath + name, type == "dir", facts["size"]?.toLongOrNull() ?: 0L, modified)
  }

  /** One Unix-style LIST line: "drwxr-xr-x 1 owner group 4096 Jan 1 12:00 name". */
  private fun parseList(line: String, folderPath: String): NetworkFile? {
    val parts = line.trim().split(Regex("\\s+"), limit = 9)
    if (parts.size < 9) return null
    val name = parts[8]
    if (name == "." || name == "..") return null
    return NetworkFile(name, folderPath + name, line.startsWith("d"), parts[4].toLongOrNull() ?: 0L)
  }

  private companion object {
    const val CONNECT_TIMEOUT_MS = 5000

    val httpClient by lazy { OkHttpClient() }
  }
}
