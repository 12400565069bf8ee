package androidx.compose.material3

import androidx.compose.ui.MotionDurationScale
import kotlinx.coroutines.CoroutineScope

/**
 * Snapshot-read lambdas R8 merged under this name: 2 reads the animation duration scale of the
 * scope's context (1 when the context has none), which an infinite transition waits on.
 */
class `SliderState$$ExternalSyntheticLambda0`(
  private val classId: Int,
  private val scope: Any?,
) : () -> Any? {
  override fun invoke(): Any? = (scope as CoroutineScope).coroutineContext[MotionDurationScale]?.scaleFactor ?: 1f
}
