/*
 * Jumps a seekbar position to a target immediately without animating, stopping any animation in
 * progress.
 */
package app.torvozo.mpvrx.ui.player.controls.components

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D

internal suspend fun snapToPosition(
  animatedPosition: Animatable<Float, AnimationVector1D>,
  position: Float,
) {
  animatedPosition.snapTo(position)
}
