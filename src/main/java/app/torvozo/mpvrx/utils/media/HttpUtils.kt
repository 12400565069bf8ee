package app.torvozo.mpvrx.utils.media

import android.net.Uri
import app.torvozo.mpvrx.ui.player.UriLoader
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.Request

/** Names and titles of network streams, from their HTTP headers or their URLs. */
object HttpUtils {
  private val client =
    OkHttpClient.Builder().connectTimeout(8, TimeUnit.SECONDS).readTimeout(8, TimeUnit.SECONDS).followRedirects(true).build()

  private val NETWORK_SCHEMES = setOf("http", "https", "rtmp", "rtmps", "rtsp", "rtp", "mms", "mmsh", "mmst", "srt", "udp", "tcp", "ftp", "smb")

  fun isNetworkStream(uri: Uri): Boolean = uri.scheme?.lowercase() in NETWORK_SCHEMES

  /** The file name a server gives in Content-Disposition, asked for with a HEAD request. */
  fun getFilenameFromHttpHeaders(url: String): String? =
    runCatching {
      client.newCall(Request.Builder().url(url).head().build()).execute().use { response ->
        response.header("Content-Disposition")?.let(::filenameFromContentDisposition)
      }
    }.getOrNull()?.takeIf { it.isNotBlank() }

  private fun filenameFromContentDisposition(value: String): String? {
    // filename*=UTF-8''name wins over filename="name".
    Regex("""filename\*\s*=\s*[^']*'[^']*'([^;]+)""", RegexOption.IGNORE_CASE).find(value)?.let {
      return Uri.decode(it.groupValues[1].trim())
    }
    return Regex("""filename\s*=\s*"?([^";]+)"?""", RegexOption.IGNORE_CASE).find(value)?.groupValues?.get(1)?.trim()
  }

  /** The last path segment of a URL, decoded, when it looks like a file name. */
  fun extractFilenameFromUrlPath(uri: Uri): String? =
    uri.lastPathSegment?.substringAfterLast('/')?.takeIf { it.isNotBlank() && it.contains('.') }

  /** A title for a stream: the file name from the headers, else the URL's (the player's UriLoader lookup). */
  suspend fun fetchTitle(url: String): String? = UriLoader(url, 3).run() as String?

  /** Names that say nothing about the video: bare numbers, hashes, "index", "playlist" and the like. */
  fun isLikelyJunkTitle(title: String): Boolean {
    val base = title.substringBeforeLast('.').trim().lowercase()
    return base.isEmpty() ||
      base in setOf("index", "playlist", "master", "manifest", "video", "stream", "live", "chunklist", "media") ||
      base.all { it.isDigit() } ||
      Regex("^[0-9a-f]{16,}$").matches(base) ||
      base.length < 2
  }
}
