package app.torvozo.mpvrx.utils.media

import android.content.Context
import android.net.Uri
import java.net.URI
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Reads M3U/M3U8 playlists into their entries: each `#EXTINF` line gives the next address its
 * duration, title and tvg/group attributes, `#KODIPROP` lines its DRM licence, and `#EXTVLCOPT` or
 * `#EXTHTTP` lines its user agent. A relative address resolves against the playlist's own address.
 * An HLS media or master playlist lists segments or variants of one stream, not entries.
 */
object M3UParser {
  private val attribute = Regex("""([\w-]+)="([^"]*)"""")

  fun isHls(text: String): Boolean = text.contains("#EXT-X-TARGETDURATION") || text.contains("#EXT-X-STREAM-INF")

  fun parse(text: String, base: String? = null): List<M3UPlaylistItem> {
    val items = mutableListOf<M3UPlaylistItem>()
    var info: String? = null
    var licenseType: String? = null
    var licenseKey: String? = null
    var userAgent: String? = null
    for (raw in text.removePrefix("\uFEFF").lineSequence()) {
      val line = raw.trim()
      when {
        line.isEmpty() || line.startsWith("#EXTM3U") -> {}
        line.startsWith("#EXTINF:") -> info = line.removePrefix("#EXTINF:")
        line.startsWith("#KODIPROP:") -> {
          val (key, value) = line.removePrefix("#KODIPROP:").split('=', limit = 2).let { it[0] to it.getOrElse(1) { "" } }
          if (key.endsWith("license_type")) licenseType = value
          if (key.endsWith("license_key")) licenseKey = value
        }
        line.startsWith("#EXTVLCOPT:http-user-agent=") -> userAgent = line.substringAfter('=')
        line.startsWith("#EXTHTTP:") -> Regex(""""User-Agent"\s*:\s*"([^"]*)"""").find(line)?.let { userAgent = it.groupValues[1] }
        line.startsWith("#") -> {}
        else -> {
          val header = info.orEmpty()
          // The attributes come before the first comma that is outside quotes; the title after it.
          val attributes = attribute.findAll(header).associate { it.groupValues[1].lowercase() to it.groupValues[2] }
          val titleStart = attribute.findAll(header).lastOrNull()?.range?.last?.plus(1) ?: 0
          val title = header.substring(titleStart).substringAfter(',', "").trim()
          items +=
            M3UPlaylistItem(
              url = resolve(base, line),
              title = title.ifEmpty { attributes["tvg-name"] ?: line.substringAfterLast('/') },
              duration = header.substringBefore(' ').substringBefore(',').trim().toIntOrNull() ?: -1,
              tvgId = attributes["tvg-id"],
              tvgName = attributes["tvg-name"],
              tvgLogo = attributes["tvg-logo"],
              groupTitle = attributes["group-title"],
              licenseType = licenseType,
              licenseKey = licenseKey,
              userAgent = userAgent,
            )
          info = null
          licenseType = null
          licenseKey = null
          userAgent = null
        }
      }
    }
    return items
  }

  // An entry already written as a URI path (a space as %20) is taken as it is; any other is quoted.
  private fun resolve(base: String?, line: String): String =
    if (base == null || Regex("^[A-Za-z][A-Za-z0-9+.-]*:").containsMatchIn(line)) line
    else runCatching { URI(base.replace(" ", "%20")).resolve(runCatching { URI(line).takeIf { it.rawPath == line } }.getOrNull() ?: URI(null, null, line, null)).toString() }.getOrDefault(line)

  suspend fun parseFromUri(context: Context, uri: Uri): List<M3UPlaylistItem> = readFromUri(context, uri)

  // The reading lambda lives here: R8 gave the name M3UParser$parseFromUri$2 to another class.
  private suspend fun readFromUri(context: Context, uri: Uri): List<M3UPlaylistItem> =
    withContext(Dispatchers.IO) {
      val stream = context.contentResolver.openInputStream(uri) ?: error("Cannot open $uri")
      entries(stream.bufferedReader().use { it.readText() }, uri.toString())
    }

  /** The entries of the playlist at [url] (a typed space is sent as %20); an HLS stream (here and in [parseFromUri]) is its one entry. */
  suspend fun parseFromUrl(url: String): List<M3UPlaylistItem> =
    withContext(Dispatchers.IO) {
      entries(URL(url.replace(" ", "%20")).openStream().bufferedReader().use { it.readText() }, url)
    }

  private fun entries(text: String, source: String): List<M3UPlaylistItem> =
    if (isHls(text)) {
      listOf(M3UPlaylistItem(source, source.substringBefore('?').substringAfterLast('/'), -1, null, null, null, null, null, null, null))
    } else {
      parse(text, source)
    }
}
