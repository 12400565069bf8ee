package app.torvozo.mpvrx.utils.media

/**
 * Represents a parsed IPTV stream entry from an M3U/M3U8 playlist.
 */
data class M3UPlaylistItem(
  val url: String,
  val title: String,
  val duration: Int,
  val tvgId: String?,
  val tvgName: String?,
  val tvgLogo: String?,
  val groupTitle: String?,
  val licenseType: String?,
  val licenseKey: String?,
  val userAgent: String?
)
