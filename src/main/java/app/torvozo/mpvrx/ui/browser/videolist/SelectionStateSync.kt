/*
 * Coroutine bodies that sync UI flags from the selection manager's selection mode. invoke calls
 * create for a fresh instance bound to the given completion and runs invokeSuspend directly, so
 * the state is read at the moment of each call and the result is always Unit.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.torvozo.mpvrx.ui.browser.videolist

import androidx.compose.runtime.MutableState

import app.torvozo.mpvrx.ui.browser.NavigationBarState
import app.torvozo.mpvrx.ui.browser.selection.SelectionManager

import kotlin.Result
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

import kotlinx.coroutines.CoroutineScope

// Variant 0 only mirrors the selection mode into the bottom bar state;
// any other variant also pushes it to the navigation bar.
internal class SelectionStateSync(
    private val selectionManager: SelectionManager,
    private val showFloatingBottomBar: MutableState<Boolean>,
    continuation: Continuation<Any?>?,
    private val classId: Int,
) : SuspendLambda(2, continuation),
    Function2<CoroutineScope, Continuation<Any?>, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val continuation = completion as Continuation<Any?>
        // Only classId 0 is kept; any other value, such as 5, becomes 1 in the copy, which still
        // takes the else branch below.
        when (classId) {
            0 ->
                return SelectionStateSync(
                    selectionManager,
                    showFloatingBottomBar,
                    continuation,
                    0,
                ) as Continuation<Unit>

            else ->
                return SelectionStateSync(
                    selectionManager,
                    showFloatingBottomBar,
                    continuation,
                    1,
                ) as Continuation<Unit>
        }
    }

    override fun invoke(coroutineScope: CoroutineScope, continuation: Continuation<Any?>): Any? {
        val completion = create(coroutineScope, continuation) as SelectionStateSync
        completion.invokeSuspend(Result.success(Unit))
        return Unit
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // A failed resume rethrows here, leaving both flags unchanged.
        result.getOrThrow()
        when (classId) {
            0 ->
                if (selectionManager.isInSelectionMode()) {
                    showFloatingBottomBar.value = true
                } else {
                    showFloatingBottomBar.value = false
                }

            else -> {
                // The bottom bar flag is set first, then the navigation bar; the mode is queried
                // separately for each.
                showFloatingBottomBar.value = selectionManager.isInSelectionMode()
                NavigationBarState.updateSelectionState(selectionManager.isInSelectionMode())
            }
        }
        return Unit
    }
}
