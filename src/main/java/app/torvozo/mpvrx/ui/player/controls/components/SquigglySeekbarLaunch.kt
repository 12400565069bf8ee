/*
 * Wraps each height animation in a fire-and-forget coroutine on the receiver scope, so callers
 * outside a suspend context can start it.
 */
package app.torvozo.mpvrx.ui.player.controls.components

import androidx.compose.runtime.MutableFloatState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal fun CoroutineScope.launchSquigglyHeightToZero(
  isPaused: Boolean,
  isScrubbing: Boolean,
  heightFraction: MutableFloatState,
) {
  // The Job is not returned, so cancelling the receiver scope is the way to stop it.
  launch { animateSquigglyHeightToZero(isPaused, isScrubbing, heightFraction) }
}

internal fun CoroutineScope.launchSquigglyHeightToSeventy(
  isPaused: Boolean,
  isScrubbing: Boolean,
  heightFraction: MutableFloatState,
) {
  launch { animateSquigglyHeightToSeventy(isPaused, isScrubbing, heightFraction) }
}
