package app.torvozo.mpvrx.ui.player.controls.components.sheets

/**
 * Aspect ratio option
 */
data class AspectRatio(
  val label: String,
  val ratio: Double,
  val isCustom: Boolean,
)
