/*
 * Logs the progress of an auto-connect to a NetworkConnection as a two-argument suspend lambda,
 * where classId 0 logs the attempt and classId 1 logs the success. invoke casts its arguments,
 * builds a fresh instance through create and runs invokeSuspend on it at once. Neither branch
 * suspends, so the log call always finishes before invoke returns.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.torvozo.mpvrx

import android.util.Log

import app.torvozo.mpvrx.domain.network.NetworkConnection

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

import kotlinx.coroutines.CoroutineScope

@Suppress("UNCHECKED_CAST")
class AutoConnectLogLambda(
  val connection: NetworkConnection,
  continuation: Continuation<*>?,
  val classId: Int
) : SuspendLambda(2, continuation as Continuation<Any?>?), Function2<Any?, Any?, Any?> {
  
  /**
   * Any classId other than 0 is rebuilt as 1, so a copy can only log the attempt or the success.
   */
  override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
    if (classId == 0) {
      return AutoConnectLogLambda(connection, completion, 0) as Continuation<Unit>
    } else {
      return AutoConnectLogLambda(connection, completion, 1) as Continuation<Unit>
    }
  }
  
  /**
   * For classId 0 the caller gets Log.d's int result; for every other classId it gets Unit.
   */
  public override fun invoke(value: Any?, completion: Any?): Any? {
    val scope = value as CoroutineScope
    val continuation = completion as Continuation<*>
    if (classId == 0) {
      return (create(scope, continuation) as AutoConnectLogLambda).invokeSuspend(Result.success(Unit))
    } else {
      (create(scope, continuation) as AutoConnectLogLambda).invokeSuspend(Result.success(Unit))
      return Unit
    }
  }
  
  override fun invokeSuspend(result: Result<Any?>): Any? {
    if (classId == 0) {
      // Rethrows a failed resumption before anything is logged.
      result.getOrThrow()
      return Log.d("MainActivity", "Auto-connecting to: ${connection.name}")
    } else {
      result.getOrThrow()
      Log.d("MainActivity", "Auto-connected successfully: ${connection.name}")
      return Unit
    }
  }
}
