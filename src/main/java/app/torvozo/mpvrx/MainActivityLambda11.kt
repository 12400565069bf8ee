package app.torvozo.mpvrx

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import app.torvozo.mpvrx.compat.runComposable
import app.torvozo.mpvrx.preferences.AiPreferences
import app.torvozo.mpvrx.preferences.PlayerButton
import app.torvozo.mpvrx.ui.icons.Icons
import app.torvozo.mpvrx.ui.preferences.AiIntegrationScreenContent
import app.torvozo.mpvrx.ui.preferences.AiIntegrationScreenExternalSyntheticLambda6
import app.torvozo.mpvrx.ui.preferences.components.PlayerButtonChip

/**
 * Composable bodies picked by classId. 26: the confirm button of the AI screen's first-time
 * dialog, which closes it for good. 28: a button of the player-button layout editor, as a chip
 * whose tap takes the button out of the layout.
 */
class MainActivityLambda11(
  private val classId: Int,
  private val first: Any?,
  private val state: MutableState<*>,
) : Function2<Composer, Int, Unit> {
  @Suppress("UNCHECKED_CAST")
  override fun invoke(composer: Composer, changed: Int) {
    when (classId) {
      26 -> {
        val preferences = first as AiPreferences
        val dialogState = state as MutableState<Boolean>
        runComposable(composer) {
          // Same as dismissing: the dialog closes and is not shown again.
          val onConfirm = remember(preferences) { AiIntegrationScreenExternalSyntheticLambda6(preferences, dialogState, 1) }
          TextButton(onClick = onConfirm as () -> Unit) { AiIntegrationScreenContent(7)(this, currentComposer, 0) }
        }
      }
      else -> {
        val button = first as PlayerButton
        val buttons = state as MutableState<List<PlayerButton>>
        runComposable(composer) {
          val onRemove = remember(button, buttons) { { buttons.value = buttons.value - button } }
          PlayerButtonChip(button, true, onRemove, Icons.Default.RemoveCircle, MaterialTheme.colorScheme.error)
        }
      }
    }
  }
}
