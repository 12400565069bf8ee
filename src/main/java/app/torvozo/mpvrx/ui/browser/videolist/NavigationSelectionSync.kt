/*
 * A coroutine body that, when run, pushes whether the selection manager is in selection mode into
 * the navigation bar state. create builds a fresh instance for each run and invoke starts it at
 * once, so each call reads the selection mode anew.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.torvozo.mpvrx.ui.browser.videolist

import app.torvozo.mpvrx.ui.browser.NavigationBarState
import app.torvozo.mpvrx.ui.browser.selection.SelectionManager

import kotlin.Result
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

import kotlinx.coroutines.CoroutineScope

internal class NavigationSelectionSync(
    private val selectionManager: SelectionManager,
    continuation: Continuation<Any?>?,
    private val classId: Int,
) : SuspendLambda(2, continuation),
    Function2<CoroutineScope, Continuation<Any?>, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        // Any nonzero classId collapses to 1, so copies only ever carry 0 or 1.
        return NavigationSelectionSync(
            selectionManager,
            completion as Continuation<Any?>,
            if (classId == 0) 0 else 1,
        ) as Continuation<Unit>
    }

    override fun invoke(coroutineScope: CoroutineScope, continuation: Continuation<Any?>): Any? {
        val completion =
            create(coroutineScope, continuation) as NavigationSelectionSync
        completion.invokeSuspend(Result.success(Unit))
        return Unit
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // Rethrows if the coroutine was resumed with a failure, before any state is touched.
        result.getOrThrow()
        NavigationBarState.updateSelectionState(selectionManager.isInSelectionMode())
        return Unit
    }
}
