package androidx.compose.material3.internal

import androidx.compose.foundation.shape.CornerBasedShape
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Suspend lambdas R8 merged under this name: 0 animates a corner-based shape state to the next shape. */
class `AnimatedShapeKt$rememberAnimatedShape$6$1$1`(
  private val state: AnimatedCornerBasedShapeState,
  private val shape: CornerBasedShape,
  completion: Continuation<*>?,
  private val classId: Int,
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    state.animateToShape(shape)
  }
}
