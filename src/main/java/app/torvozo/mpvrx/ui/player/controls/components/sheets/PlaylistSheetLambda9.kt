/*
 * Restart block for the loading chip. It calls LoadingChip_pBklqvs again with the captured size,
 * enabled flag, modifier and defaults mask, and with the saved flags after bit 0 is set and
 * updateChangedFlags processes them.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.torvozo.mpvrx.ui.player.controls.components.sheets

import androidx.compose.runtime.GapComposer
import app.torvozo.mpvrx.compat.Updater
import androidx.compose.ui.Modifier

/** Recomposes the loading chip with the captured arguments. */
class PlaylistSheetLambda9(
    private val width: Float,
    private val height: Float,
    private val enabled: Boolean,
    private val PlaylistHeader: Modifier,
    private val changed: Int,
    private val defaults: Int,
) : Function2<Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as GapComposer
        val updateChangedFlags = Updater.updateChangedFlags(changed or 1)
        AmbientSheetKt.LoadingChip_pBklqvs(width, height, enabled, PlaylistHeader, composer, updateChangedFlags, defaults)
        return Unit
    }
}
