/*
 * Calls AnimatedPlayPauseIcon_FNF3uiM again with the stored play state, modifier and color and the
 * given composer, using change flags from updateChangedFlags(1); the Int argument is only
 * type-checked.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.torvozo.mpvrx.ui.player.controls.components

import androidx.compose.runtime.GapComposer
import app.torvozo.mpvrx.compat.Updater
import androidx.compose.ui.Modifier

class CustomPlayerIconsLambda4(
    val isPlaying: Boolean,
    val modifier: Modifier,
    val color: Long,
    changed: Int,
) : (Any?, Any?) -> Any? {

    override fun invoke(obj: Any?, obj2: Any?): Any? {
        val composer = obj as GapComposer
        obj2 as Int
        val updateChangedFlags = Updater.updateChangedFlags(1)
        SeekbarKt.AnimatedPlayPauseIcon_FNF3uiM(isPlaying, modifier, color, composer, updateChangedFlags)
        return Unit
    }
}
