package app.torvozo.mpvrx.ui.player

/**
 * The overlay shown while a video opens.
 */
enum class VideoOpenAnimation(
  val displayName: String,
) {
  None("None"),
  Fade("Fade"),
  Zoom("Zoom"),
  Curtain("Curtain"),
}
