package androidx.compose.material3

import androidx.compose.animation.core.SeekableTransitionState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The frame callback of navigation3's scene transition animation, R8 merged under this name: each
 * animated fraction seeks the transition there, and reaching the target snaps it to the scene.
 */
class `ChipKt$$ExternalSyntheticLambda10`<S>(
  private val scope: CoroutineScope,
  private val target: Float,
  private val state: SeekableTransitionState<S>,
  private val scene: S,
) : (Float, Float) -> Unit {
  override fun invoke(value: Float, velocity: Float) {
    scope.launch {
      if (value != target) state.seekTo(value)
      if (value == target) state.snapTo(scene)
    }
  }
}
