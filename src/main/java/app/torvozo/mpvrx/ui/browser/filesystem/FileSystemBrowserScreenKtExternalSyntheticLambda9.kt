/*
 * Draws the screen's floating action button menu while showFab is true and emits an empty group
 * otherwise. menuOpen is shared by the menu's expanded flag, its toggle button and its item list.
 * This lets the button body and the item bodies both read and change whether the menu is open. The
 * item body also receives the activity result launcher, coroutine scope, context and picker state.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.torvozo.mpvrx.ui.browser.filesystem

import android.content.Context

import androidx.activity.compose.ManagedActivityResultLauncher
import app.torvozo.mpvrx.compat.padding_qDBjuR0
import app.torvozo.mpvrx.compat.FloatingActionButtonMenu
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.MutableState
import app.torvozo.mpvrx.compat.Expect_jvmKt.rememberComposableLambda
import androidx.compose.ui.Modifier

import app.torvozo.mpvrx.ui.browser.folderlist.FolderListScreenExternalSyntheticLambda36

import kotlinx.coroutines.CoroutineScope
import app.torvozo.mpvrx.compat.shouldExecute
import app.torvozo.mpvrx.compat.end

class FileSystemBrowserScreenKtExternalSyntheticLambda9(val bottomPadding: Float, val menuOpen: MutableState<*>, val showFab: MutableState<*>, val enabled: Boolean, val dialogState: MutableState<*>, val launcher: ManagedActivityResultLauncher<*, *>, val scope: CoroutineScope, val context: Context, val pickerState: MutableState<*>) : Function2<Any?, Any?, Any?> {
    override fun invoke(p0: Any?, p1: Any?): Any?  {
        val composer = p0 as GapComposer
        val intValue = p1 as Int
        if (composer.shouldExecute(intValue and 1, (intValue and 3) != 2)) {
            // showFab is read on each run, so changing it recomposes this body and adds or removes
            // the menu.
            if (this.showFab.value as Boolean) {
                composer.startReplaceGroup(-532248053)
                // Keep the menu 8 units above the given bottom padding
                val bottomOffset = this.bottomPadding + 8.0f
                val modifier = Modifier.padding_qDBjuR0(0.0f, 0.0f, 0.0f, bottomOffset)
                val state = this.menuOpen
                // The open flag comes from menuOpen. That same state object is passed, cast to
                // MutableState<Boolean>, to the toggle button lambda together with enabled and
                // dialogState.
                FloatingActionButtonMenu(state.value as Boolean,
                        rememberComposableLambda(-509832231,
                        FileSystemBrowserScreenKtExternalSyntheticLambda38(state as MutableState<Boolean>, this.enabled, this.dialogState as MutableState<Boolean>), composer), modifier,
                        null,
                        rememberComposableLambda(51293429,
                        FolderListScreenExternalSyntheticLambda36(this.launcher, this.scope, this.context, state, this.pickerState, 1), composer),
                        composer, 24624)
                composer.end(false)
            } else {
                // The hidden branch opens and closes an empty group, which keeps group structure
                // balanced when showFab flips.
                composer.startReplaceGroup(-529389729)
                composer.end(false)
            }
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }
}
