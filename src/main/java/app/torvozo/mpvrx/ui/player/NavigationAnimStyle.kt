package app.torvozo.mpvrx.ui.player

/**
 * Screen transition styles; the transitions are picked by ordinal, so keep this order.
 */
enum class NavigationAnimStyle(
  val displayName: String,
) {
  Default("Default"),
  Slide("Slide"),
  SlideScale("Slide and scale"),
  Zoom("Zoom"),
  Fade("Fade"),
  QuickFade("Quick fade"),
}
