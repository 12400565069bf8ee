/*
 * Shows one short field of a playlist item as a small badge. Each branch reads the current
 * MaterialTheme through its composition local, derives a 10 sp labelSmall style, picks the color
 * from the item's isPlaying flag and emits one padded Text. The branches differ only in the field
 * shown and in their group keys.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.torvozo.mpvrx.ui.player.controls.components.sheets

import app.torvozo.mpvrx.compat.OffsetKt
import app.torvozo.mpvrx.compat.`MaterialTheme$Values`
import app.torvozo.mpvrx.compat.MaterialThemeKt
import app.torvozo.mpvrx.compat.TextKt
import androidx.compose.runtime.GapComposer
import app.torvozo.mpvrx.compat.`Modifier$Companion`
import androidx.compose.ui.text.TextStyle
import app.torvozo.mpvrx.compat.DimensionKt
import app.torvozo.mpvrx.compat.shouldExecute
import app.torvozo.mpvrx.compat.end
import app.torvozo.mpvrx.compat.`copy_p1EtxEg$default`

/**
 * Small label of a playlist track: class id 0 shows the duration, any other id the resolution.
 * The accent color is used for the playing item.
 */
class PlaylistSheetLambda4(
    private val playlist: PlaylistItem,
    private val accentColor: Long,
    private val classId: Int,
) : Function2<Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val unit = Unit
        val companion = `Modifier$Companion`.`$$INSTANCE`
        // Starts as the accent color and is replaced only for items that are not playing, so a
        // playing item keeps the accent.
        var color: Any = accentColor
        val playlistItem = playlist
        return when (classId) {
            0 -> {
                val composer = p1 as GapComposer
                val changed = p2 as Int
                // When shouldExecute declines, skipToGroupEnd keeps the label composed before.
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    val duration = playlistItem.duration
                    val modifier = OffsetKt.padding_VpY3zN4(companion, 6.0f, 2.0f)
                    val local = MaterialThemeKt._localMaterialTheme
                    // The copy keeps labelSmall as it is except for the font size, which becomes
                    // 10 sp.
                    val style = TextStyle.`copy_p1EtxEg$default`(
                        (composer.consume(local) as `MaterialTheme$Values`).typography.labelSmall,
                        0L, DimensionKt.getSp(10), null, null, null, 0L, null, null, 0L, null, 16777213
                    )
                    // Both arms open a replace group with a distinct key, and the single
                    // end(false) below closes whichever one was opened. Only the non-playing arm
                    // reads the theme again, to take onSurfaceVariant.
                    if (playlistItem.isPlaying) {
                        composer.startReplaceGroup(563010781)
                    } else {
                        composer.startReplaceGroup(563012162)
                        color = (composer.consume(local) as `MaterialTheme$Values`).colorScheme.onSurfaceVariant
                    }
                    composer.end(false)
                    // The duration string is the text, shown with padding 6 and 2 and the chosen
                    // color.
                    TextKt.Text_Nvy7gAk(
                        duration, modifier, color, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        style, composer, 48, 0, 131064
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                unit
            }
            1 -> {
                val composer = p1 as GapComposer
                val changed = p2 as Int
                // Same flow as the duration branch, but it shows the resolution under its own
                // group keys.
                if (composer.shouldExecute(1 and changed, (changed and 3) != 2)) {
                    val resolution = playlistItem.resolution
                    val modifier = OffsetKt.padding_VpY3zN4(companion, 6.0f, 2.0f)
                    val local = MaterialThemeKt._localMaterialTheme
                    val style = TextStyle.`copy_p1EtxEg$default`(
                        (composer.consume(local) as `MaterialTheme$Values`).typography.labelSmall,
                        0L, DimensionKt.getSp(10), null, null, null, 0L, null, null, 0L, null, 16777213
                    )
                    if (playlistItem.isPlaying) {
                        composer.startReplaceGroup(-687306362)
                    } else {
                        composer.startReplaceGroup(-687304981)
                        color = (composer.consume(local) as `MaterialTheme$Values`).colorScheme.onSurfaceVariant
                    }
                    composer.end(false)
                    TextKt.Text_Nvy7gAk(
                        resolution, modifier, color, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        style, composer, 48, 0, 131064
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                unit
            }
            else -> {
                // Reached for every id other than 0 and 1, including negative ones; the output
                // matches id 1.
                val composer = p1 as GapComposer
                val changed = p2 as Int
                if (composer.shouldExecute(1 and changed, (changed and 3) != 2)) {
                    val resolution = playlistItem.resolution
                    val modifier = OffsetKt.padding_VpY3zN4(companion, 6.0f, 2.0f)
                    val local = MaterialThemeKt._localMaterialTheme
                    val style = TextStyle.`copy_p1EtxEg$default`(
                        (composer.consume(local) as `MaterialTheme$Values`).typography.labelSmall,
                        0L, DimensionKt.getSp(10), null, null, null, 0L, null, null, 0L, null, 16777213
                    )
                    if (playlistItem.isPlaying) {
                        composer.startReplaceGroup(1701334698)
                    } else {
                        composer.startReplaceGroup(1701336079)
                        color = (composer.consume(local) as `MaterialTheme$Values`).colorScheme.onSurfaceVariant
                    }
                    composer.end(false)
                    TextKt.Text_Nvy7gAk(
                        resolution, modifier, color, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        style, composer, 48, 0, 131064
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                unit
            }
        }
    }
}
