package app.torvozo.mpvrx.ui.editor

import androidx.navigation3.runtime.NavBackStack
import app.torvozo.mpvrx.presentation.Screen
import app.torvozo.mpvrx.ui.preferences.SettingsDestination

/** A tap on a settings row: opens the row's screen on [backStack]. */
internal class SettingsSectionAction(
  private val backStack: NavBackStack<Screen>,
) : (SettingsDestination) -> Unit {
  override fun invoke(destination: SettingsDestination) {
    backStack.add(destination.screen)
  }
}
