/*
 * Starts an activity-result launcher with an input picked by kind: a MIME type array, one wildcard
 * string, null or a generated file name; unknown kinds pass null.
 */
package app.torvozo.mpvrx.ui.player.controls

import androidx.activity.compose.ManagedActivityResultLauncher

class PlayerSheetsLambda10(
    val launcher: ManagedActivityResultLauncher<Any?, *>,
    val kind: Int,
) : Function0<Unit> {
    override fun invoke() {
        when (kind) {
            0 -> launcher.launch(arrayOf("*/*"))
            1 -> launcher.launch("*/*")
            2 -> launcher.launch(null)
            3 -> launcher.launch(arrayOf("text/xml", "application/xml", "*/*"))
            4 -> launcher.launch(arrayOf("text/xml", "application/xml"))
            // Appending the current time in milliseconds gives each export a different file name
            // unless two run within the same millisecond.
            5 -> launcher.launch("custom_buttons_" + System.currentTimeMillis() + ".xml")
            else -> launcher.launch(null)
        }
    }
}
