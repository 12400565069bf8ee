package app.torvozo.mpvrx.ui.preferences

import androidx.navigation3.runtime.NavBackStack
import androidx.navigation3.runtime.NavKey

/**
 * Clicks that move on the back stack, selected by classId: 4 (the scripts screen's add button)
 * opens the script editor on a new script, 12 opens the settings search; the others are the top
 * bars' back icons and leave the current screen.
 */
class `LibrariesScreen$$ExternalSyntheticLambda7`(
  private val backStack: NavBackStack<*>,
  private val classId: Int,
) : () -> Unit {
  @Suppress("UNCHECKED_CAST")
  override fun invoke() {
    when (classId) {
      4 -> (backStack as NavBackStack<NavKey>).add(LuaScriptEditorScreen())
      12 -> (backStack as NavBackStack<NavKey>).add(SettingsSearchScreen)
      else -> backStack.removeLastOrNull()
    }
  }
}
