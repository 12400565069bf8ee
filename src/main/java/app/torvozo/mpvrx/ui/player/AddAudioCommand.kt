package app.torvozo.mpvrx.ui.player

import `is`.xyz.mpv.MPVLib

class AddAudioCommand(private val model: PlayerViewModel, private val path: String) {
    fun add() {
        // With the "cached" flag, mpv selects an already loaded file instead of adding it again.
        MPVLib.command("audio-add", path, "cached")
        model.showToast("Audio track added")
    }
}
