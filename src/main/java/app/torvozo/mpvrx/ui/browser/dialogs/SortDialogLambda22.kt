/*
 * Supplies the icon and label bodies for a two-option view-mode control, chosen by classId. Ids 0
 * and 2 draw selector.firstOptionIcon or secondOptionIcon at 16.0f with the descriptions "List"
 * and "Grid", and ids 1 and 3 draw the matching text. Both arguments are cast before branching, so
 * every id needs a GapComposer and an Int flags value.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.torvozo.mpvrx.ui.browser.dialogs

import app.torvozo.mpvrx.compat.SizeKt.size_3ABfNKs
import app.torvozo.mpvrx.compat.TextKt.Text_Nvy7gAk
import androidx.compose.runtime.GapComposer
import androidx.compose.ui.Modifier

import app.torvozo.mpvrx.compat.DecodeUtils
import app.torvozo.mpvrx.compat.shouldExecute

/** Shared composable lambda holder; [classId] selects which body runs. */
class SortDialogComposableLambda(val selector: ViewModeSelector, val classId: Int) : Function2<Any?, Any?, Unit> {
    override fun invoke(composerArg: Any?, changedArg: Any?) {
        val companion = Modifier.Companion
        val composer = composerArg as GapComposer
        val changed = changedArg as Int
        when (this.classId) {
            0 -> {
                // Every branch uses the same skip rule: when shouldExecute returns false,
                // skipToGroupEnd leaves the last drawn content in place.
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // The icon's colour argument is 0L, and its description is the literal "List",
                    // not a resource string.
                    DecodeUtils.Icon_ww6aTOc(this.selector.firstOptionIcon, "List", size_3ABfNKs(companion, 16.0f), 0L, composer, 384, 8)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            1 -> {
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    Text_Nvy7gAk("List", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            2 -> {
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    DecodeUtils.Icon_ww6aTOc(this.selector.secondOptionIcon, "Grid", size_3ABfNKs(companion, 16.0f), 0L, composer, 384, 8)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // Every id other than 0, 1 or 2 lands here, so an unexpected classId still
                    // shows "Grid".
                    Text_Nvy7gAk("Grid", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}
