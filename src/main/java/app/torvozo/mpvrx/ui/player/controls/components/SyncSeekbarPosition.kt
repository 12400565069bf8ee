/*
 * Keeps the displayed seekbar position following the player position, except while the user is
 * interacting.
 */
package app.torvozo.mpvrx.ui.player.controls.components

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal fun syncSeekbarPosition(
  position: Float,
  animatedPosition: Animatable<Float, AnimationVector1D>,
  scope: CoroutineScope,
  isUserInteracting: MutableState<Boolean>,
) {
  // Skips when the values are already equal; each launched animateTo cancels any earlier
  // unfinished one.
  if (!isUserInteracting.value && position != animatedPosition.value) {
    scope.launch { animateToPosition(animatedPosition, position) }
  }
}
