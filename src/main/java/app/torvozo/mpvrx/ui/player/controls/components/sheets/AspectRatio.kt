package app.torvozo.mpvrx.ui.player.controls.components.sheets

/**
 * Aspect ratio option
 */
data class AspectRatio(
  @JvmField val label: String,
  @JvmField val ratio: Double,
  val isCustom: Boolean,
)
