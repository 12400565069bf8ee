/*
 * Shows a caught exception from subtitle generation as a toast through the player view model.
 * invoke builds a fresh instance through create, carrying over the model, exception and classId,
 * then runs invokeSuspend once with a successful Unit result.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE", "UNCHECKED_CAST")

package app.torvozo.mpvrx.ui.player

import kotlin.Unit
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine body that shows a failure of subtitle generation in a toast.
 * [classId] 0 shows the subtitle generation error, any other value a generic error.
 */
class `PlayerViewModel$generateSubtitles$1$3`(
  @JvmField val model: PlayerViewModel,
  @JvmField val exception: Exception,
  continuation: Continuation<Any?>?,
  @JvmField val classId: Int,
) : SuspendLambda(2, continuation), Function2<Any?, Any?, Any?> {

  override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
    when (classId) {
      // create copies every field onto the new completion and reduces classId to 0 or 1, which is
      // all the toast choice needs.
      0 -> `PlayerViewModel$generateSubtitles$1$3`(model, exception, completion as Continuation<Any?>, 0)
      else -> `PlayerViewModel$generateSubtitles$1$3`(model, exception, completion as Continuation<Any?>, 1)
    } as Continuation<Unit>

  override fun invoke(p1: Any?, p2: Any?): Any? {
    val scope = p1 as CoroutineScope
    val continuation = p2 as Continuation<*>
    (create(scope, continuation) as `PlayerViewModel$generateSubtitles$1$3`)
      .invokeSuspend(Result.success(Unit))
    return Unit
  }

  public override fun invokeSuspend(result: Result<Any?>): Any? {
    // A failed result is rethrown here, so no toast is shown for it.
    result.getOrThrow()
    when (classId) {
      // When exception.message is null, string concatenation appends the text null, giving
      // "Subtitle generation error: null".
      0 -> model.showToast("Subtitle generation error: " + exception.message)
      else -> model.showToast("Error: " + exception.message)
    }
    return Unit
  }
}
