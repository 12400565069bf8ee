/*
 * Restart block for the playlist sheet. When invoked with a composer, it calls PlaylistSheet again
 * with every value captured at construction, so that call can be rerun on its own.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.torvozo.mpvrx.ui.player.controls.components.sheets

import androidx.compose.runtime.GapComposer
import app.torvozo.mpvrx.compat.Updater
import androidx.compose.ui.Modifier
import app.torvozo.mpvrx.preferences.PlayerPreferences
import kotlinx.collections.immutable.ImmutableList

/** Recomposes the playlist sheet with the captured arguments. */
class PlaylistSheetLambda12(
    private val contentSpacing: ImmutableList<PlaylistItem>,
    private val animateOffset: Function0<Unit>,
    private val onInfoClick: Function1<PlaylistItem, Unit>,
    private val currentLocationIndex: Int,
    private val isPlaying: Boolean,
    private val playerPreferences: PlayerPreferences,
    private val navigateOnce: Boolean,
    private val applyTrackingToFontScale: Float,
    private val vectorPainter: Modifier,
    private val changed: Int,
) : Function2<Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Only the composer is used; p2 is ignored.
        val composer = p1 as GapComposer
        // Bit 0 is set on the saved flags before updateChangedFlags processes them, which marks
        // the rerun as forced. For example, saved flags 6 become 7.
        val updateChangedFlags = Updater.updateChangedFlags(changed or 1)
        AmbientSheetKt.PlaylistSheet(
            contentSpacing, animateOffset, onInfoClick, currentLocationIndex, isPlaying, playerPreferences,
            navigateOnce, applyTrackingToFontScale, vectorPainter, composer, updateChangedFlags
        )
        return Unit
    }
}
