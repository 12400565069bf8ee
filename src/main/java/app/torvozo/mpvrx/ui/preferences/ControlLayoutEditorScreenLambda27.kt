package app.torvozo.mpvrx.ui.preferences

import androidx.compose.runtime.MutableState
import app.torvozo.mpvrx.preferences.PlayerButton

/**
 * Click actions of the control layout editor that R8 merged under one class; 1 appends [button]
 * to the end of the layout list held by [buttonsState].
 */
class ControlLayoutEditorScreenLambda27(
  private val button: PlayerButton,
  private val buttonsState: MutableState<*>,
  private val classId: Int,
) : () -> Unit {
  @Suppress("UNCHECKED_CAST")
  override fun invoke() {
    when (classId) {
      else -> {
        val state = buttonsState as MutableState<List<PlayerButton>>
        state.value = state.value + button
      }
    }
  }
}
