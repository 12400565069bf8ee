package app.torvozo.mpvrx.ui.player

/**
 * How the player controls appear and disappear.
 */
enum class ControlsAnimationStyle(
  val displayName: String,
) {
  Fade("Fade"),
  Slide("Slide"),
  Scale("Scale"),
  None("None"),
}
