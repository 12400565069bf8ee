package app.torvozo.mpvrx.ui.player

/**
 * One entry of mpv's track-list: an audio, video or subtitle track.
 */
data class TrackNode(
  @JvmField val id: Int,
  val type: String,
  val title: String? = null,
  val lang: String? = null,
  val codec: String? = null,
  val external: Boolean? = null,
  val externalFilename: String? = null,
  val selected: Boolean = false,
  val mainSelection: Int? = null,
) {
  /** Title for the track sheets: the track title, else its language, else its number. */
  val displayName: String
    get() =
      listOfNotNull(title?.takeIf { it.isNotBlank() }, lang?.takeIf { it.isNotBlank() })
        .joinToString(" - ")
        .ifBlank { "Track $id" }
}
