package app.torvozo.mpvrx.ui.player

/**
 * A chapter as the media session lists it: its title and start time in seconds.
 */
data class ChapterNode(
  val title: String?,
  val start: Float,
)
