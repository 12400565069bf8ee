/*
 * Wraps a call to VideoCompressorOverlay in a function that takes a GapComposer and an Int. It
 * holds the items list and the callback, so the overlay can be rebuilt with them whenever the
 * function is invoked.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.torvozo.mpvrx.ui.browser.dialogs

import androidx.compose.runtime.GapComposer
import app.torvozo.mpvrx.compat.Updater

// The changed flags passed in are not used; the overlay is always recomposed with fixed flags.
class VideoCompressorOverlayKtExternalSyntheticLambda1(
    @JvmField val items: ArrayList<*>,
    @JvmField val callback: Function0<Unit>,
    changed: Int,
    @JvmField val classId: Int,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as GapComposer
        // The cast still throws ClassCastException when p2 is not an Int, even though its value is
        // never read.
        p2 as Int
        // Both branches make the same call, so classId has no effect on what is drawn.
        when (this.classId) {
            0 ->
                VideoCompressorOverlay(
                    this.items,
                    this.callback,
                    composer,
                    Updater.updateChangedFlags(7)
                )

            else ->
                VideoCompressorOverlay(
                    this.items,
                    this.callback,
                    composer,
                    Updater.updateChangedFlags(7)
                )
        }
        return Unit
    }
}
