/*
 * Implements the network client for WebDAV over one OkHttp client shared by all instances. connect
 * sends a depth-0 PROPFIND on the saved base path and sets connected only on success; disconnect
 * just clears the flag, as nothing stays open. listFiles reads a depth-1 PROPFIND answer by local
 * tag names, so any namespace prefix works. getFileStream returns the body of a GET with an
 * open-ended Range. request builds every call, encoding each path segment and adding Basic auth
 * unless the connection is anonymous.
 */
package app.torvozo.mpvrx.ui.browser.networkstreaming.proxy

import app.torvozo.mpvrx.domain.network.NetworkConnection
import app.torvozo.mpvrx.domain.network.NetworkFile
import java.io.InputStream
import java.net.URLDecoder
import java.net.URLEncoder
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.Credentials
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.jsoup.Jsoup
import org.jsoup.parser.Parser

/** WebDAV over OkHttp: PROPFIND lists a folder (and checks the login), a ranged GET reads a file. */
class WebDavClient(
  private val connection: NetworkConnection,
) : NetworkClient {
  @Volatile private var connected = false

  override fun isConnected() = connected

  override suspend fun connect(): Result<Unit> =
    withContext(Dispatchers.IO) { runCatching { propfind(connection.path.ifBlank { "/" }, "0") }.map { connected = true } }

  override suspend fun listFiles(path: String): Result<List<NetworkFile>> =
    withContext(Dispatchers.IO) {
      runCatching {
        val folderPath = if (path.endsWith("/")) path else "$path/"
        val document = Jsoup.parse(propfind(folderPath, "1"), "", Parser.xmlParser())
        // Locale.US keeps the English day and month names parseable whatever the device's locale;
        // a value that fails to parse leaves lastModified at 0.
        val dateFormat = SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss zzz", Locale.US)
        document
          .allElements
          .filter { localName(it.tagName()) == "response" }
          .mapNotNull { response ->
            fun child(name: String) = response.allElements.firstOrNull { localName(it.tagName()) == name }
            // A '+' in a URL's path is itself, not a space (as URLDecoder reads a form).
            val href = URLDecoder.decode((child("href")?.text() ?: return@mapNotNull null).replace("+", "%2B"), "UTF-8")
            // For an absolute href everything up to the first slash after "://" is dropped and a
            // leading slash added back, leaving only its path; an href with no path becomes "/".
            val hrefPath = if (href.startsWith("http")) href.substringAfter("://").substringAfter('/', "").let { "/$it" } else href
            // A depth-1 answer also lists the requested folder itself; comparing without slashes
            // on either end matches it whether or not the href ends in one.
            if (hrefPath.trim('/') == folderPath.trim('/')) return@mapNotNull null
            // path uses this last segment rather than displayname, so later requests address the
            // server's own name even when the shown name differs.
            val name = hrefPath.trimEnd('/').substringAfterLast('/')
            NetworkFile(
              name = child("displayname")?.text()?.takeIf { it.isNotBlank() } ?: name,
              path = folderPath + name,
              isDirectory = child("collection") != null,
              size = child("getcontentlength")?.text()?.toLongOrNull() ?: 0L,
              lastModified = child("getlastmodified")?.text()?.let { runCatching { dateFormat.parse(it)?.time }.getOrNull() } ?: 0L,
              mimeType = child("getcontenttype")?.text(),
            )
          }
      }
    }

  override suspend fun getFileStream(path: String, start: Long): Result<InputStream> =
    withContext(Dispatchers.IO) {
      runCatching {
        val response = httpClient.newCall(request(path).header("Range", "bytes=$start-").build()).execute()
        if (!response.isSuccessful) {
          response.close()
          error("HTTP ${response.code}")
        }
        // A server that ignores the range sends the whole file: skip to the offset.
        response.body.byteStream().also { if (response.code == 200) it.skip(start) }
      }
    }

  override fun disconnect() {
    connected = false
  }

  private fun propfind(path: String, depth: String): String {
    val body = "<?xml version=\"1.0\" encoding=\"utf-8\"?><d:propfind xmlns:d=\"DAV:\"><d:allprop/></d:propfind>"
    // use closes the response once its body is read, and also when a failed status throws.
    return httpClient.newCall(request(path).method("PROPFIND", body.toRequestBody()).header("Depth", depth).build()).execute().use { response ->
      if (!response.isSuccessful) error("HTTP ${response.code}")
      response.body.string()
    }
  }

  // A path typed without its leading slash ("Movies") is the server's /Movies, as for FTP and SMB.
  private fun request(path: String) =
    Request
      .Builder()
      .url((if (connection.useHttps) "https" else "http") + "://${connection.host}:${connection.port}" + path.removePrefix("/").split('/').joinToString("/", "/") { encode(it) })
      .apply { if (!connection.isAnonymous) header("Authorization", Credentials.basic(connection.username, connection.password)) }

  private fun encode(part: String) = URLEncoder.encode(part, "UTF-8").replace("+", "%20")

  private fun localName(tag: String) = tag.substringAfter(':').lowercase(Locale.ROOT)

  private companion object {
    val httpClient by lazy { OkHttpClient() }
  }
}
