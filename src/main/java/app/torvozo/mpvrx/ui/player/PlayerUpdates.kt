/*
 * A closed set of player updates: object cases carry no data, while class cases carry values such
 * as speed, seek text, frame counts, subtitle scale, repeat mode or shuffle state.
 */
package app.torvozo.mpvrx.ui.player

sealed class PlayerUpdates {
  data object
  None : PlayerUpdates()

  data object
  AspectRatio : PlayerUpdates()

  data class DynamicSpeedControl(
    val speed: Float,
    val showFullOverlay: Boolean = false,
  ) : PlayerUpdates()

  data object MultipleSpeed : PlayerUpdates()

  data class ShowText(
    val value: String,
  ) : PlayerUpdates()

  /**
   * Both values arrive as ready-made strings, not numbers.
   */
  data class HorizontalSeek(
    val currentTime: String,
    val seekDelta: String,
  ) : PlayerUpdates()

  data class FrameInfo(
    val currentFrame: Int,
    val totalFrames: Int,
  ) : PlayerUpdates()

  data object
  VideoZoom : PlayerUpdates()

  data class SubtitleZoom(
    val scale: Float,
  ) : PlayerUpdates()

  data class RepeatMode(
    val mode: app.torvozo.mpvrx.ui.player.RepeatMode,
  ) : PlayerUpdates()

  data class Shuffle(
    val enabled: Boolean,
  ) : PlayerUpdates()
}
