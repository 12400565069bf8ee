package app.torvozo.mpvrx.ui.browser

import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.unit.dp
import app.torvozo.mpvrx.compat.runComposable
import app.torvozo.mpvrx.ui.browser.MainScreenKt.LocalNavigationBarHeight

/**
 * Composable bodies R8 merged under one class; 0 is the content of the main screen's tab
 * animation: the screen of the tab shown (the animated content's target state), as MainScreen
 * shows it. [tabs] are the tabs on the bar.
 */
class MainScreenExternalSyntheticLambda11(
  private val classId: Int,
  private val tabs: List<*>,
) : Function4<Any?, Any?, Any?, Any?, Any?> {
  override fun invoke(scope: Any?, target: Any?, composer: Any?, changed: Any?): Any? {
    when (classId) {
      else ->
        runComposable(composer as Composer) {
          // Every tab keeps 80 dp clear at the bottom for the navigation bar.
          CompositionLocalProvider(LocalNavigationBarHeight provides 80.dp) {
            when (target as MainScreen.MainTab) {
              MainScreen.MainTab.HOME -> HomeScreen()
              MainScreen.MainTab.RECENTS -> RecentsScreen()
              MainScreen.MainTab.PLAYLISTS -> PlaylistsScreen(isVisible = true)
              MainScreen.MainTab.NETWORK -> NetworkStreamingScreen()
            }
          }
        }
    }
    return Unit
  }
}
