@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_SUPER_CLASS")

package app.torvozo.mpvrx.ui.editor

import androidx.compose.ui.focus.FocusRequester
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.throwOnFailure
import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine bodies of effects that R8 merged under this name; [classId] 2 and 3 request focus once
 * the field shows: 2 for the settings search field, 3 for the preference screens' focused text field.
 */
class `MpvHelpScreen$Content$1$1`(
  @JvmField val `$focusRequester`: FocusRequester,
  continuation: Continuation<Any?>?,
  @JvmField val classId: Int,
) : SuspendLambda(2, continuation), Function2<Any?, Any?, Any?> {
  override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
    `MpvHelpScreen$Content$1$1`(`$focusRequester`, completion as Continuation<Any?>, classId)

  override fun invoke(p1: Any?, p2: Any?): Any? =
    (create(p1 as CoroutineScope, p2 as Continuation<*>) as `MpvHelpScreen$Content$1$1`).invokeSuspend(Result.success(Unit))

  override fun invokeSuspend(result: Result<Any?>): Any? {
    result.throwOnFailure()
    `$focusRequester`.requestFocus()
    return Unit
  }
}
