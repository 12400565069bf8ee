/*
 * Click handler that records the tap time in resetControlsTimestamp and then toggles playback
 * through the view model's pauseUnpause.
 */
package app.torvozo.mpvrx.ui.player.controls

import androidx.compose.runtime.MutableState
import app.torvozo.mpvrx.ui.player.PlayerViewModel

internal class PauseClick(
  private val viewModel: PlayerViewModel,
  private val resetControlsTimestamp: MutableState<Long>,
) : () -> Unit {
  override fun invoke() {
    resetControlsTimestamp.value = System.currentTimeMillis()
    viewModel.pauseUnpause()
  }
}
