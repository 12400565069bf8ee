/*
 * Springs a seekbar position to a target using the standard spatial motion damping ratio and
 * stiffness.
 */
package app.torvozo.mpvrx.ui.player.controls.components

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.spring
import app.torvozo.mpvrx.ui.theme.AppMotion

internal suspend fun animateToPosition(
  animatedPosition: Animatable<Float, AnimationVector1D>,
  position: Float,
) {
  // Suspends until the spring settles; a newer animateTo on this Animatable cancels this one.
  animatedPosition.animateTo(
    targetValue = position,
    animationSpec =
      AppMotion.Spatial.Standard.run {
        spring(dampingRatio = dampingRatio, stiffness = stiffness)
      },
  )
}
