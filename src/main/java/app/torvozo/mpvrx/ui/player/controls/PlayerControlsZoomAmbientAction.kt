/*
 * Runs a player action picked by kind after closing the sheet. Kind 0 sets the video zoom to 0.
 * Any other kind toggles ambient mode, saves the new state to preferences and shows an on-screen
 * message.
 */
package app.torvozo.mpvrx.ui.player.controls

import app.torvozo.mpvrx.ui.player.PlayerUpdates.ShowText
import app.torvozo.mpvrx.ui.player.PlayerViewModel

class PlayerControlsZoomAmbientAction(
  private val closeSheet: () -> Unit,
  private val viewModel: PlayerViewModel,
  private val kind: Int,
) : () -> Unit {
  override fun invoke() {
    when (kind) {
      0 -> {
        closeSheet()
        viewModel.setVideoZoom(0f)
      }
      else -> {
        closeSheet()
        // Toggle ambient mode, persist it and report the new state.
        val ambientEnabled = viewModel._isAmbientEnabled
        ambientEnabled.value = !ambientEnabled.value
        // This runs after the flip, so the preference stores the new value.
        viewModel.playerPreferences.isAmbientEnabled.set(ambientEnabled.value)
        if (ambientEnabled.value) {
          // The stored ambient scale is set to -1.0 before the stretch is recomputed.
          viewModel.lastAmbientScaleX = -1.0
          viewModel.updateAmbientStretch()
          viewModel.playerUpdate.value = ShowText("Ambience Mode: ON")
        } else {
          viewModel.disableAmbientShader()
          viewModel.playerUpdate.value = ShowText("Ambience Mode: OFF")
        }
      }
    }
  }
}
