package app.torvozo.mpvrx.ui.editor

import androidx.navigation3.runtime.NavBackStack
import androidx.navigation3.runtime.NavKey
import app.torvozo.mpvrx.ui.preferences.PreferencesScreen

/**
 * Clicks that move on the back stack, selected by classId: 3, 4, 8 and 9 are the browser top bars'
 * settings buttons and open the settings; the others are top bars' back icons and leave the
 * current screen.
 */
class `MpvHelpScreen$$ExternalSyntheticLambda19`(
  @JvmField val backStack: NavBackStack<*>,
  @JvmField val classId: Int,
) : () -> Unit {
  @Suppress("UNCHECKED_CAST")
  override fun invoke() {
    when (classId) {
      3, 4, 8, 9 -> (backStack as NavBackStack<NavKey>).add(PreferencesScreen)
      else -> backStack.removeLastOrNull()
    }
  }
}
