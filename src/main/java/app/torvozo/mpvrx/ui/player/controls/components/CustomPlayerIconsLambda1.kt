/*
 * Calls AbLoopIcon_OadGlvw again with every stored argument and the given composer, using change
 * flags from updateChangedFlags(7) and the stored defaults; the second argument is only checked to
 * be an Int.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.torvozo.mpvrx.ui.player.controls.components

import androidx.compose.runtime.GapComposer
import app.torvozo.mpvrx.compat.Updater
import androidx.compose.ui.Modifier

class CustomPlayerIconsLambda1(
    val modifier: Modifier,
    val color: Long,
    val firstSet: Boolean,
    val secondSet: Boolean,
    val firstLabel: String,
    val secondLabel: String,
    changed: Int,
    val defaults: Int,
) : (Any?, Any?) -> Any? {

    override fun invoke(obj: Any?, obj2: Any?): Any? {
        val composer = obj as GapComposer
        obj2 as Int
        val updateChangedFlags = Updater.updateChangedFlags(7)
        SeekbarKt.AbLoopIcon_OadGlvw(modifier, color, firstSet, secondSet, firstLabel, secondLabel, composer, updateChangedFlags, defaults)
        return Unit
    }
}
