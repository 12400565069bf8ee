package app.torvozo.mpvrx.ui.player

/**
 * How HDR video is sent to an HDR screen; mpvValue goes to target-colorspace-hint-mode.
 */
enum class HdrScreenMode(
  val title: String,
  val shortTitle: String,
  val mpvValue: String,
) {
  Target("Match the display", "Display", "target"),
  Source("Match the source", "Source", "source"),
}
