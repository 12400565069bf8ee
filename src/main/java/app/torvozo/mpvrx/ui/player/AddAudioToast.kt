/*
 * Announces an added path by showing "<path> added" through the player model.
 */
package app.torvozo.mpvrx.ui.player

class AddAudioToast(private val model: PlayerViewModel, private val path: String) {
    fun announce() {
        model.showToast("$path added")
    }
}
