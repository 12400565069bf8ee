/*
 * Runs once as a coroutine body and copies this screen's state into the shared NavigationBarState
 * object, only when the check on isAtRoot passes. invoke creates a fresh instance through create
 * and runs invokeSuspend on it right away. The body never suspends and always completes with Unit.
 * It publishes bottom bar visibility, selection mode and whether storage permission is denied.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.torvozo.mpvrx.ui.browser.filesystem

import android.util.Log

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

import app.torvozo.mpvrx.ui.browser.NavigationBarState
import app.torvozo.mpvrx.ui.browser.selection.SelectionManager

import com.google.accompanist.permissions.PermissionState

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

import kotlinx.coroutines.CoroutineScope

class FileSystemBrowserScreenKtFileSystemBrowserScreen2Lambda1(val isInSelectionMode: Boolean, val onlyVideosSelected: Boolean, val selectionManager: SelectionManager, val permissionState: PermissionState, val isAtRoot: State<*>, val showBottomNavigation: MutableState<*>, continuation: Continuation<Any?>?) : SuspendLambda(2, continuation), Function2<Any?, Any?, Any?> {
    override fun invoke(p0: Any?, p1: Any?): Any?  {
        // Each call makes a new instance, so repeated launches do not share coroutine state.
        return (this.create(p0 as CoroutineScope, p1 as Continuation<Any>) as FileSystemBrowserScreenKtFileSystemBrowserScreen2Lambda1).invokeSuspend(Result.success(Unit))
    }

    /**
     * The new instance copies every captured value and takes only the new completion continuation.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit>  {
        return FileSystemBrowserScreenKtFileSystemBrowserScreen2Lambda1(this.isInSelectionMode, this.onlyVideosSelected, this.selectionManager, this.permissionState, this.isAtRoot, this.showBottomNavigation, completion as Continuation<Any?>)
    }

    /**
     * The resumed result is ignored because the body has no suspension points.
     */
    override fun invokeSuspend(result: Result<Any?>): Any?  {
        // Only at the root level does this screen drive the shared navigation bar state
        if (FileSystemBrowserScreen_lambda_6(isAtRoot)) {
            // The three updates run in order, so if one throws, the updates before it stay
            // applied.
            try {
                val value = showBottomNavigation.value as Boolean
                NavigationBarState.updateBrowserBottomBarVisibility(value)
                NavigationBarState.updateSelectionState(this.isInSelectionMode)
                // Any Denied status counts as denied, whatever extra detail it carries.
                val permissionDenied = permissionState.status is com.google.accompanist.permissions.PermissionStatus.Denied
                NavigationBarState.isPermissionDenied = permissionDenied
            } catch (e: Exception) {
                // Exceptions are logged and not rethrown, so a failed update does not cancel the
                // caller's coroutine.
                Log.e("FileSystemBrowserScreen", "Failed to update MainScreen state", e)
            }
        }
        return Unit
    }
}
