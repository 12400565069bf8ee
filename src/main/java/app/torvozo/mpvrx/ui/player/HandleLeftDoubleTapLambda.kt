/*
 * Runs one small player action as a two-argument suspend body, with classId choosing the action.
 * invoke casts the first argument to the receiver type that action expects, builds a fresh
 * instance through create and runs invokeSuspend once with a successful Unit result. The keypress
 * actions send mpv double-click key names through MPVLib.command, and the value-returning actions
 * pass their result back out of invoke.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE", "UNCHECKED_CAST")

package app.torvozo.mpvrx.ui.player

import android.view.Choreographer
import androidx.compose.foundation.gestures.ScrollScope
import `is`.xyz.mpv.MPVLib
import kotlin.Unit
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

/**
 * Shared coroutine body for several small player actions, selected by [classId]:
 * 0 left double tap, 1-3 no-ops, 4 returns the Choreographer, 5 reads the aspect override
 * (-1.0 when unset), 6-7 middle double tap, anything else right double tap.
 */
class `PlayerViewModel$handleLeftDoubleTap$1`(
  arity: Int,
  continuation: Continuation<Any?>?,
  @JvmField val classId: Int,
) : SuspendLambda(arity, continuation), Function2<Any?, Any?, Any?> {

  override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
    val next = completion as Continuation<Any?>
    // Ids 0 to 7 are kept as they are and any other id becomes 8, which still reaches the right
    // double tap branch. The arity is always reset to 2.
    return when (classId) {
      0 -> `PlayerViewModel$handleLeftDoubleTap$1`(2, next, 0)
      1 -> `PlayerViewModel$handleLeftDoubleTap$1`(2, next, 1)
      2 -> `PlayerViewModel$handleLeftDoubleTap$1`(2, next, 2)
      3 -> `PlayerViewModel$handleLeftDoubleTap$1`(2, next, 3)
      4 -> `PlayerViewModel$handleLeftDoubleTap$1`(2, next, 4)
      5 -> `PlayerViewModel$handleLeftDoubleTap$1`(2, next, 5)
      6 -> `PlayerViewModel$handleLeftDoubleTap$1`(2, next, 6)
      7 -> `PlayerViewModel$handleLeftDoubleTap$1`(2, next, 7)
      else -> `PlayerViewModel$handleLeftDoubleTap$1`(2, next, 8)
    } as Continuation<Unit>
  }

  override fun invoke(p1: Any?, p2: Any?): Any? {
    val continuation = p2 as Continuation<*>
    val start = Result.success<Any?>(Unit)
    return when (classId) {
      // Id 1 expects a Flow as the first argument, so passing a value of another type fails the
      // cast with ClassCastException.
      1 -> {
        (create(p1 as Flow<*>, continuation) as `PlayerViewModel$handleLeftDoubleTap$1`).invokeSuspend(start)
        Unit
      }
      // Ids 2 and 3 need a ScrollScope receiver, which is only used for the cast.
      2, 3 -> {
        (create(p1 as ScrollScope, continuation) as `PlayerViewModel$handleLeftDoubleTap$1`).invokeSuspend(start)
        Unit
      }
      // These bodies produce a value that is handed back to the caller
      4, 5 ->
        (create(p1 as CoroutineScope, continuation) as `PlayerViewModel$handleLeftDoubleTap$1`).invokeSuspend(start)
      else -> {
        (create(p1 as CoroutineScope, continuation) as `PlayerViewModel$handleLeftDoubleTap$1`).invokeSuspend(start)
        // The keypress bodies return Unit anyway, so invoke drops their result.
        Unit
      }
    }
  }

  public override fun invokeSuspend(result: Result<Any?>): Any? {
    // A failed result is rethrown here, before any mpv command is sent.
    result.getOrThrow()
    return when (classId) {
      0 -> {
        MPVLib.command("keypress", "MBTN_LEFT_DBL")
        Unit
      }
      1, 2, 3 -> Unit
      4 -> Choreographer.getInstance()
      // The elvis fallback turns a null property read into -1.0, so callers always get a Double.
      5 -> MPVLib.getPropertyDouble("video-aspect-override") ?: -1.0
      6, 7 -> {
        MPVLib.command("keypress", "MBTN_MID_DBL")
        Unit
      }
      else -> {
        MPVLib.command("keypress", "MBTN_RIGHT_DBL")
        Unit
      }
    }
  }
}
