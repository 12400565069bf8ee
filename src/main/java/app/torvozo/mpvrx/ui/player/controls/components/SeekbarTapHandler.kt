/*
 * Installs tap and press detection on a seekbar, repeated for each gesture. The callbacks are
 * built once each time the pointer input block starts and are reused across gestures. The tap,
 * press and release paths share isUserInteracting, and the press, release and cancel paths share
 * animatedPosition. Only the cancel path gets the duration.
 */
package app.torvozo.mpvrx.ui.player.controls.components

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlinx.coroutines.CoroutineScope

internal class SeekbarTapHandler(
  private val latestInteractionPosition: MutableFloatState,
  private val onUserInteractionChange: (Boolean) -> Unit,
  private val isUserInteracting: MutableState<Boolean>,
  private val animatedPosition: Animatable<Float, AnimationVector1D>,
  private val position: Float,
  private val onValueChange: () -> Unit,
  private val coroutineScope: CoroutineScope,
  private val duration: Float,
) : PointerInputEventHandler {
  override suspend fun PointerInputScope.invoke() {
    // Checked once when the block starts: a latest position of 0 or below installs nothing, so 0f
    // ignores taps while 12.5f enables them; NaN also passes.
    if (!(latestInteractionPosition.floatValue <= 0f)) {
      val onTap =
        SeekbarTapCallback(
          onUserInteractionChange,
          isUserInteracting,
        )
      val onPress =
        SeekbarPressCallback(
          onUserInteractionChange,
          animatedPosition,
          position,
          onValueChange,
          coroutineScope,
          isUserInteracting,
        )
      val seekbarReleaseCallback =
        SeekbarReleaseCallback(
          onUserInteractionChange,
          coroutineScope,
          isUserInteracting,
          animatedPosition,
        )
      val seekbarCancelCallback =
        SeekbarCancelCallback(
          duration,
          coroutineScope,
          animatedPosition,
        )
      // awaitEachGesture restarts detection after each gesture ends, so every tap or press reuses
      // the same four callback instances.
      awaitEachGesture {
        tapAndPressDetector(
          onTap = onTap,
          onPress = onPress,
          onCancel = seekbarCancelCallback,
          onRelease = seekbarReleaseCallback,
        )
      }
    }
  }
}
