/*
 * Closes a local selection menu and then opens a document picker with MIME filters chosen by kind:
 * subtitle types for kind 0 and video types for every other kind.
 */
package app.torvozo.mpvrx.ui.player.controls

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.runtime.MutableState

class PlayerSheetsLambda24(
    val localShowSelectMenu: MutableState<Boolean>,
    val launcher: ManagedActivityResultLauncher<Array<String>, *>,
    val kind: Int,
) : Function0<Unit> {
    /**
     * The secondary constructor takes its arguments in the opposite order and always selects kind
     * 0, the subtitle picker.
     */
    constructor(
        launcher: ManagedActivityResultLauncher<Array<String>, *>,
        localShowSelectMenu: MutableState<Boolean>,
    ) : this(localShowSelectMenu, launcher, 0)

    override fun invoke() {
        when (kind) {
            0 -> {
                localShowSelectMenu.value = false
                // The trailing wildcard keeps files selectable even when their type matches none
                // of the listed subtitle types.
                launcher.launch(
                    arrayOf(
                        "text/plain", "text/srt", "text/vtt", "application/x-subrip",
                        "application/x-subtitle", "text/x-ssa", "*/*"
                    )
                )
            }
            1 -> {
                localShowSelectMenu.value = false
                launcher.launch(arrayOf("video/*"))
            }
            2 -> {
                localShowSelectMenu.value = false
                launcher.launch(arrayOf("video/*"))
            }
            else -> {
                localShowSelectMenu.value = false
                launcher.launch(arrayOf("video/*"))
            }
        }
    }
}
