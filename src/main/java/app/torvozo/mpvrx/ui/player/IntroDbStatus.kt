/*
 * A lookup status record that defaults to IDLE, with an empty message, no imdbId and zero
 * segments.
 */
package app.torvozo.mpvrx.ui.player

data class IntroDbStatus(
  val state: IntroDbStatusState = IntroDbStatusState.IDLE,
  val message: String = "",
  val imdbId: String? = null,
  val segmentCount: Int = 0,
)
