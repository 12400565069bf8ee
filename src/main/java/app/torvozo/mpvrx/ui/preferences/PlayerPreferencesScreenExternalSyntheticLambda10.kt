package app.torvozo.mpvrx.ui.preferences

import androidx.compose.runtime.MutableState
import app.torvozo.mpvrx.preferences.PlayerPreferences

/**
 * The screenshot file name template dialog's buttons (PlayerPreferencesScreenExternalSyntheticLambda4):
 * classId 0 stores the edited template, unless it is blank, and closes the dialog; 1 closes it.
 */
class PlayerPreferencesScreenExternalSyntheticLambda10(
  private val preferences: PlayerPreferences,
  private val edited: MutableState<*>,
  private val dialogShown: MutableState<*>,
  private val classId: Int,
) : () -> Unit {
  @Suppress("UNCHECKED_CAST")
  override fun invoke() {
    if (classId == 0) (edited.value as String).trim().takeIf { it.isNotEmpty() }?.let(preferences.screenshotTemplate::set)
    (dialogShown as MutableState<Boolean>).value = false
  }
}
