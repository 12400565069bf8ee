/*
 * Runs tap-gesture detection on a pointer input scope and passes it a lambda built from onClick,
 * with classId choosing which of two lambda variants is built. The suspending invoke hands its
 * continuation to the overload below. That overload returns the suspension marker while detection
 * is pending and Unit once detection returns.
 */
package androidx.compose.material3

import app.torvozo.mpvrx.compat.TapGestureDetectorKt
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

class ScrimDismissPointerHandler(
    @JvmField val classId: Int,
    @JvmField val onClick: Function0<*>
) : PointerInputEventHandler {

    override suspend fun PointerInputScope.invoke() {
        // Captures the caller's continuation without interception so the overload can suspend on
        // it; when that overload returns COROUTINE_SUSPENDED, this call stays suspended.
        kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn<Any?> { invoke(this, it) }
    }

    /** The compiled body: the scope and the caller's continuation passed in. */
    @JvmName("invokeCompiled")
    fun invoke(scope: PointerInputScope, continuation: Continuation<*>): Any? {
        val unit = Unit
        // Any classId other than 0 takes the else branch, so only 0 gets the first lambda variant.
        return when (classId) {
            0 -> {
                val result = TapGestureDetectorKt.`detectTapGestures$default`(
                    scope, null, null,
                    `AppBarKt$$ExternalSyntheticLambda0`(7, onClick), continuation, 7
                )
                // Passing COROUTINE_SUSPENDED through tells the caller the coroutine is parked;
                // any other result means detection finished, and it is reported as Unit.
                if (result === COROUTINE_SUSPENDED) result else unit
            }
            else -> {
                val result = TapGestureDetectorKt.`detectTapGestures$default`(
                    scope, null, null,
                    `AppBarKt$$ExternalSyntheticLambda0`(15, onClick), continuation, 7
                )
                if (result === COROUTINE_SUSPENDED) result else unit
            }
        }
    }
}
