package app.torvozo.mpvrx.ui.editor

import androidx.navigation3.runtime.NavBackStack
import androidx.navigation3.runtime.NavKey
import app.torvozo.mpvrx.ui.preferences.ConfigEditorScreen
import app.torvozo.mpvrx.ui.preferences.CustomButtonScreen
import app.torvozo.mpvrx.ui.preferences.LuaScriptsScreen
import app.torvozo.mpvrx.ui.preferences.PreferencesScreen
import app.torvozo.mpvrx.ui.preferences.YtdlpSettingsScreen

/**
 * Clicks that move on the back stack, selected by classId: 3, 4, 8 and 9 are the browser top bars'
 * settings buttons; 15 to 19 are the advanced settings rows that open the scripts, the custom
 * buttons, yt-dlp, and the mpv.conf and input.conf editors; the others are top bars' back icons and
 * leave the current screen.
 */
class `MpvHelpScreen$$ExternalSyntheticLambda19`(
  @JvmField val backStack: NavBackStack<*>,
  @JvmField val classId: Int,
) : () -> Unit {
  @Suppress("UNCHECKED_CAST")
  override fun invoke() {
    val stack = backStack as NavBackStack<NavKey>
    when (classId) {
      3, 4, 8, 9 -> stack.add(PreferencesScreen)
      15 -> stack.add(LuaScriptsScreen)
      16 -> stack.add(CustomButtonScreen)
      17 -> stack.add(YtdlpSettingsScreen)
      18 -> stack.add(ConfigEditorScreen(ConfigEditorScreen.ConfigType.MPV_CONF))
      19 -> stack.add(ConfigEditorScreen(ConfigEditorScreen.ConfigType.INPUT_CONF))
      else -> backStack.removeLastOrNull()
    }
  }
}
