/*
 * Springs a seekbar height fraction held in a MutableFloatState toward a target, using AppMotion's
 * expressive spatial spring and writing every frame back into the state. Paused or scrubbing picks
 * the low target (0 here, 0.7 in the second function); otherwise both functions rise to 1.
 */
package app.torvozo.mpvrx.ui.player.controls.components

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.spring
import androidx.compose.runtime.MutableFloatState

import app.torvozo.mpvrx.ui.theme.AppMotion

import kotlinx.coroutines.delay

internal suspend fun animateSquigglyHeightToZero(
  isPaused: Boolean,
  isScrubbing: Boolean,
  heightFraction: MutableFloatState,
) {
  val targetHeight = if (isPaused || isScrubbing) 0f else 1f
  val durationMillis = if (isPaused || isScrubbing) 550 else 800
  // Rising to 1 waits 60 ms first, while shrinking starts at once.
  delay(if (isPaused || isScrubbing) 0 else 60L)
  // Starts from the state's current value, so a later call picks up where an earlier one left off.
  Animatable(initialValue = heightFraction.floatValue).apply {
    val expressive = AppMotion.Spatial.Expressive
    val springSpec = spring<Float>(dampingRatio = expressive.dampingRatio, stiffness = expressive.stiffness)
    animateTo(targetHeight, animationSpec = springSpec) { heightFraction.floatValue = value }
  }
}

internal suspend fun animateSquigglyHeightToSeventy(
  isPaused: Boolean,
  isScrubbing: Boolean,
  heightFraction: MutableFloatState,
) {
  val targetHeight = if (isPaused || isScrubbing) 0.7f else 1f
  val durationMillis = if (isPaused || isScrubbing) 550 else 800
  delay(if (isPaused || isScrubbing) 0 else 60L)
  Animatable(initialValue = heightFraction.floatValue).apply {
    val expressive = AppMotion.Spatial.Expressive
    val springSpec = spring<Float>(dampingRatio = expressive.dampingRatio, stiffness = expressive.stiffness)
    animateTo(targetHeight, animationSpec = springSpec) { heightFraction.floatValue = value }
  }
}
