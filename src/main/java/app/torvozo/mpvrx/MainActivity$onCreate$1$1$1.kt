@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")

package app.torvozo.mpvrx

import app.torvozo.mpvrx.preferences.PlayerPreferences
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine bodies launched with one captured value and a flag; classId picks the body. 6: the
 * switch for subtitles in snapshots stores its new value.
 */
class `MainActivity$onCreate$1$1$1`(
  private val target: Any?,
  private val flag: Boolean,
  continuation: Continuation<*>?,
  private val classId: Int,
) : SuspendLambda(2, continuation as Continuation<Any?>?), Function2<Any?, Any?, Any?> {
  override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
    `MainActivity$onCreate$1$1$1`(target, flag, completion, classId) as Continuation<Unit>

  override fun invoke(value: Any?, completion: Any?): Any? =
    (create(value as CoroutineScope, completion as Continuation<*>) as `MainActivity$onCreate$1$1$1`).invokeSuspend(Result.success(Unit))

  public override fun invokeSuspend(result: Result<Any?>): Any? {
    result.getOrThrow()
    (target as PlayerPreferences).updateIncludeSubtitlesInSnapshot(flag)
    return Unit
  }
}
