/*
 * Animates a seekbar position toward a target, picking the spec by direction; the suppression lets
 * the file reference the amplitude specs, which would otherwise be rejected as invisible.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.torvozo.mpvrx.ui.player.controls.components

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.material3.DecreasingAmplitudeAnimationSpec
import androidx.compose.material3.IncreasingAmplitudeAnimationSpec

internal suspend fun animateWithAmplitude(
  animatedPosition: Animatable<Float, AnimationVector1D>,
  position: Float,
) {
  animatedPosition.animateTo(
    targetValue = position,
    animationSpec =
      if (animatedPosition.value < position) {
        IncreasingAmplitudeAnimationSpec
      } else {
        DecreasingAmplitudeAnimationSpec
      },
  )
}
