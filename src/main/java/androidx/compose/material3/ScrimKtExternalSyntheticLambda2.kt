/*
 * A two-argument callback that calls one of two composables again with its captured arguments.
 * classId 0 calls Scrim_yrwZFoE with text, modifier, two functions and color. Any other id calls
 * PlaylistTrackListItem_FHprtrg with a playlist item, image loader, function, color and modifier.
 * The first argument is cast to GapComposer, and the second is not read.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package androidx.compose.material3

import androidx.compose.runtime.GapComposer
import app.torvozo.mpvrx.compat.Updater
import androidx.compose.ui.Modifier

import app.torvozo.mpvrx.ui.player.controls.components.sheets.AmbientSheetKt
import app.torvozo.mpvrx.ui.player.controls.components.sheets.PlaylistItem

import coil3.ImageLoader
import app.torvozo.mpvrx.compat.ScrimKt

class ScrimKtExternalSyntheticLambda2 : Function2<Any?, Any?, Any?> {
    @JvmField
    val classId: Int

    /**
     * A String when classId is 0 and a PlaylistItem otherwise; extra is likewise the second
     * function or the ImageLoader.
     */
    @JvmField
    val subject: Any?

    @JvmField
    val extra: Any?

    @JvmField
    val function: Function0<*>

    @JvmField
    val color: Long

    @JvmField
    val modifier: Modifier

    /**
     * Builds the playlist variant; extra holds the loader.
     */
    constructor(item: PlaylistItem, loader: ImageLoader, function: Function0<*>, color: Long, modifier: Modifier, changed: Int) {
        classId = 1
        subject = item
        extra = loader
        this.function = function
        this.color = color
        this.modifier = modifier
    }

    /**
     * Builds the scrim variant; extra holds the second function.
     */
    constructor(text: String, modifier: Modifier, function: Function0<*>, otherFunction: Function0<*>, color: Long, changed: Int) {
        classId = 0
        subject = text
        this.modifier = modifier
        this.function = function
        extra = otherFunction
        this.color = color
    }

    override fun invoke(obj: Any?, changed: Any?): Any? {
        val unit = Unit
        return when (classId) {
            0 -> {
                val text = subject as String
                val otherFunction = extra as Function0<*>
                val composer = obj as GapComposer
                // Changed flags come from a fixed value on each call, not from the invoke
                // arguments.
                val updateChangedFlags = Updater.updateChangedFlags(1)
                ScrimKt.Scrim_yrwZFoE(text, modifier, function, otherFunction, color, composer, updateChangedFlags)
                unit
            }
            else -> {
                // Any classId other than 0 lands here, so subject and extra must be the playlist
                // item and loader.
                val item = subject as PlaylistItem
                val loader = extra as ImageLoader
                val composer = obj as GapComposer
                val updateChangedFlags = Updater.updateChangedFlags(3073)
                AmbientSheetKt.PlaylistTrackListItem_FHprtrg(item, loader, function, color, modifier, composer, updateChangedFlags)
                unit
            }
        }
    }
}
