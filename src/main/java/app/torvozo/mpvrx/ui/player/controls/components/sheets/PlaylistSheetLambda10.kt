/*
 * Draws one row of a lazy playlist list. The lazy layout passes the item scope, the index, the
 * composer and the change flags, and those flags decide whether the row is recomposed or skipped.
 * The item at the index is drawn as a track row, with a click handler held in the composer's slot
 * table.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.torvozo.mpvrx.ui.player.controls.components.sheets

import androidx.compose.foundation.lazy.LazyItemScopeImpl
import app.torvozo.mpvrx.compat.`Composer$Companion`
import androidx.compose.runtime.GapComposer
import coil3.ImageLoader
import app.torvozo.mpvrx.compat.shouldExecute
import app.torvozo.mpvrx.compat.end

/** Item content of the playlist column: draws the track at the given index. */
class PlaylistSheetLambda10(
    private val items: List<*>,
    private val imageLoader: ImageLoader,
    private val onItemClick: Function1<PlaylistItem, Unit>,
    private val accentColor: Long,
) : Function4<Any?, Any?, Any?, Any?, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        // Each argument is cast to its expected type, so any other type throws ClassCastException
        // here.
        val lazyItemScopeImpl = p1 as LazyItemScopeImpl
        val index = (p2 as Number).toInt()
        val composer = p3 as GapComposer
        val changed = (p4 as Number).toInt()
        // When bits 1–2 of the caller's flags are clear, the composer is asked whether the scope
        // changed, and the answer is recorded as 4 if it did or 2 if not. The index gets 32 or 16
        // in the same way.
        var dirty = if ((changed and 6) == 0) {
            (if (composer.changed(lazyItemScopeImpl)) 4 else 2) or changed
        } else {
            changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.changed(index)) 32 else 16)
        }
        // Example: changed is 0 and neither argument changed, so dirty is 2 or 16 = 18. Then 18
        // and 0x93 is 18, which is not 146, so the second argument is true.
        if (composer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
            // Throws if the index is outside items or the element is not a PlaylistItem.
            val playlistItem = items[index] as PlaylistItem
            composer.startReplaceGroup(1363197289)
            val function = onItemClick
            // The handler is rebuilt only when the callback or the item changes, or when the slot
            // is still empty. Otherwise the remembered instance is passed again.
            val invalid = composer.changed(function) or composer.changedInstance(playlistItem)
            var onClick = composer.rememberedValue()
            if (invalid || onClick === `Composer$Companion`.Empty) {
                onClick = PlaylistSheetPlaylistSheet4Lambda(function, playlistItem, 0)
                composer.updateRememberedValue(onClick)
            }
            AmbientSheetKt.PlaylistTrackListItem_FHprtrg(
                playlistItem, imageLoader, onClick as Function0<Unit>, accentColor, null, composer, 3072
            )
            composer.end(false)
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }
}
