/*
 * Waits 50 ms, clears the interaction flag, then reports the last interaction position clamped to
 * 0..duration.
 */
package app.torvozo.mpvrx.ui.player.controls.components

import androidx.compose.runtime.MutableFloatState
import kotlinx.coroutines.delay

internal suspend fun seekbarDragSettleCommitBlock(
  onUserInteractionChange: (Boolean) -> Unit,
  onValueChangeFinished: (Float) -> Unit,
  duration: Float,
  latestInteractionPosition: MutableFloatState,
) {
  delay(50)
  onUserInteractionChange(false)
  // For example, with duration 120, a latest position of 130 commits 120 and -3 commits 0.
  val seekValue = latestInteractionPosition.floatValue.coerceIn(0f, duration)
  onValueChangeFinished(seekValue)
}
