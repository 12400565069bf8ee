/*
 * A suspend block that the settings search screen launches as an effect, with a second mode chosen
 * by kind. create builds a fresh instance that keeps kind and both states; for kind 1 it also
 * copies the step value into label. invoke creates that instance and starts invokeSuspend at once.
 * For kind 0, label records whether the 300 ms wait has already been resumed.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_SUPER_CLASS")

package app.torvozo.mpvrx.ui.preferences

import androidx.compose.runtime.MutableState

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.throwOnFailure

import kotlinx.coroutines.CoroutineScope
import app.torvozo.mpvrx.compat.JobKt

import okhttp3.internal.`_UtilJvmKt$$ExternalSyntheticLambda1`

// Kind 0 copies the search query into the debounced query after 300 ms, or clears it at once
// when the query is blank. Kind 1 sets the first state to true on step 0 and, on step 1, runs
// the callback held in the second state if the first state is true.
class SettingsSearchScreenContent11(
  val searchQuery: MutableState<Any?>,
  val debouncedQuery: MutableState<Any?>,
  continuation: Continuation<Any?>?,
  val kind: Int,
) : SuspendLambda(2, continuation), Function2<Any?, Any?, Any?> {
  /**
   * For kind 0: 0 means not started and 1 means resumed after the delay. For kind 1 it holds the
   * step passed in.
   */
  var label = 0

  override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
    return when (kind) {
      0 -> SettingsSearchScreenContent11(searchQuery, debouncedQuery, completion as Continuation<Any?>, 0)
      else -> {
        val copy = SettingsSearchScreenContent11(searchQuery, debouncedQuery, completion as Continuation<Any?>, 1)
        // Kind 1 treats the value as an integer step; a non-Number value throws here.
        copy.label = (value as Number).toInt()
        copy
      }
    }
  }

  override fun invoke(p1: Any?, p2: Any?): Any? {
    return when (kind) {
      // The scope is only cast; the body never uses it.
      0 -> (create(p1 as CoroutineScope, p2 as Continuation<*>) as SettingsSearchScreenContent11)
        .invokeSuspend(Result.success(Unit))
      else -> {
        val step = (p1 as Number).toInt()
        val continuation = p2 as Continuation<*>
        (create(step, continuation) as SettingsSearchScreenContent11).invokeSuspend(Result.success(Unit))
        // Kind 1 never suspends, so its result is discarded and Unit is returned.
        Unit
      }
    }
  }

  override fun invokeSuspend(result: Result<Any?>): Any? {
    when (kind) {
      0 -> {
        val label = this.label
        // Any label other than 0 or 1 passes an error message to m$1 and returns null.
        if (label != 0) {
          if (label != 1) {
            `_UtilJvmKt$$ExternalSyntheticLambda1`.`m$1`("call to 'resume' before 'invoke' with coroutine")
            return null
          }
          result.throwOnFailure()
        } else {
          result.throwOnFailure()
          // A blank query clears the debounced copy at once without waiting, so results empty as
          // soon as the field does.
          if ((searchQuery.value as String).isBlank()) {
            debouncedQuery.value = ""
            return Unit
          }
          this.label = 1
          // If the effect is relaunched during this wait, this run never reaches the copy below.
          // For example, typing "a" then "u" within 300 ms copies only "au", 300 ms after the last
          // edit.
          val delayed = JobKt.delay(300L, this)
          if (delayed === COROUTINE_SUSPENDED) {
            return COROUTINE_SUSPENDED
          }
        }
        // Reads the query at resume time, not the value it had when the effect started.
        debouncedQuery.value = searchQuery.value as String
        return Unit
      }
      else -> {
        val label = this.label
        result.throwOnFailure()
        if (label == 0) {
          // In this mode the two fields serve as a boolean flag and a holder for a callback,
          // whatever their names say.
          searchQuery.value = true
        } else if (label == 1) {
          if (searchQuery.value as Boolean) {
            (debouncedQuery.value as Function0<*>).invoke()
          }
        }
        return Unit
      }
    }
  }
}
