/*
 * Click handler that asks the hosting PlayerActivity to play the previous item.
 */
package app.torvozo.mpvrx.ui.player.controls

import androidx.compose.runtime.MutableState
import app.torvozo.mpvrx.ui.player.PlayerActivity
import app.torvozo.mpvrx.ui.player.PlayerViewModel

internal class PreviousClick(
  private val viewModel: PlayerViewModel,
  private val resetControlsTimestamp: MutableState<Long>,
) : () -> Unit {
  override fun invoke() {
    // This is set before the checks, so the tap time is stored even when there is no previous item
    // or the host is not a PlayerActivity.
    resetControlsTimestamp.value = System.currentTimeMillis()
    if (!viewModel.hasPrevious()) return
    val activity = viewModel.host as? PlayerActivity ?: return
    activity.playPrevious()
  }
}
