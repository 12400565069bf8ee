/*
 * Handles clicks on a custom player button. It first stores the current time in the shared
 * controls timestamp, then asks the view model to run that button's action by its id.
 */
package app.torvozo.mpvrx.ui.player.controls

import androidx.compose.runtime.MutableState
import app.torvozo.mpvrx.ui.player.PlayerViewModel
import app.torvozo.mpvrx.ui.player.CustomButtonState

class CustomButtonClick(
  private val viewModel: PlayerViewModel, 
  private val button: CustomButtonState, 
  private val resetControlsTimestamp: MutableState<Long>,
  val classId: Int
) : () -> Unit {
  override fun invoke() {
    resetControlsTimestamp.value = System.currentTimeMillis()
    viewModel.callCustomButton(id = button.id)
  }
}
