package app.torvozo.mpvrx.ui.player.ytdlp

/** Whether a playlist link plays the one video or the whole list. */
enum class YtdlPlaylistMode(
  val displayName: String,
) {
  SingleVideo("Only the linked video"),
  WholePlaylist("The whole playlist"),
}

/** The video codec yt-dlp should prefer when a site offers several. */
enum class YtdlCodecPreference(
  val displayName: String,
  val formatFilter: String,
) {
  Any("No preference", ""),
  H264("H.264 (AVC)", "[vcodec^=avc]"),
  VP9("VP9", "[vcodec^=vp9]"),
  AV1("AV1", "[vcodec^=av01]"),
}

/** Whether HDR formats are wanted, avoided or taken as they come. */
enum class YtdlHdrPreference(
  val displayName: String,
  val formatFilter: String,
) {
  Any("No preference", ""),
  PreferSdr("Prefer SDR", "[dynamic_range=SDR]"),
  PreferHdr("Prefer HDR", "[dynamic_range!=SDR]"),
}

/** The container yt-dlp should prefer. */
enum class YtdlContainerPreference(
  val displayName: String,
  val formatFilter: String,
) {
  Any("No preference", ""),
  MP4("MP4", "[ext=mp4]"),
  WebM("WebM", "[ext=webm]"),
}
