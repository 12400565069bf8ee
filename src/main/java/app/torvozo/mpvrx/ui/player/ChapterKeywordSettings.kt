package app.torvozo.mpvrx.ui.player

/**
 * The user's intro and outro chapter keywords and whether each list is in use.
 */
internal data class ChapterKeywordSettings(
  val enabled: Boolean,
  val keywords: String,
  val outroEnabled: Boolean,
  val outroKeywords: String,
)
