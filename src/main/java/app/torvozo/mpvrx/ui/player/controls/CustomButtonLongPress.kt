/*
 * Handles long presses on a custom button, in the same order as the click handler. It plays haptic
 * feedback, stores the current time in the shared controls timestamp, then calls the view model's
 * long-press action with the button id.
 */
package app.torvozo.mpvrx.ui.player.controls

import androidx.compose.runtime.MutableState
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import app.torvozo.mpvrx.ui.player.PlayerViewModel
import app.torvozo.mpvrx.ui.player.CustomButtonState

class CustomButtonLongPress(
  private val haptic: HapticFeedback, 
  private val viewModel: PlayerViewModel, 
  private val button: CustomButtonState, 
  private val resetControlsTimestamp: MutableState<Long>,
  val classId: Int
) : () -> Unit {
  override fun invoke() {
    // Haptic feedback fires before the view model call, so the tactile response does not wait on
    // that call.
    haptic.performHapticFeedback(hapticFeedbackType = HapticFeedbackType.TextHandleMove)
    resetControlsTimestamp.value = System.currentTimeMillis()
    viewModel.callCustomButtonLongPress(id = button.id)
  }
}
