package app.torvozo.mpvrx.ui.browser

import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.torvozo.mpvrx.compat.runComposable

/**
 * Composable bodies R8 merged under one class; 1 is the content of the main screen's sliding
 * bottom bar: the navigation bar with an item per tab of [tabs] (icon and label from
 * MainScreenTabContent), the tab held by [selectedTab] selected, a tap selecting its tab.
 */
class MainScreenLambda2(
  private val tabs: List<*>,
  private val selectedTab: MutableState<*>,
  private val classId: Int,
) : Function3<Any?, Any?, Any?, Any?> {
  @Suppress("UNCHECKED_CAST")
  override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
    when (classId) {
      else ->
        runComposable(composer as Composer) {
          NavigationBar {
            for (tab in tabs as List<MainScreen.MainTab>) {
              NavigationBarItem(
                selected = selectedTab.value == tab,
                onClick = { (selectedTab as MutableState<Any?>).value = tab },
                icon = { MainScreenTabContent(tab, 0)() },
                label = { MainScreenTabContent(tab, 1)() },
              )
            }
          }
        }
    }
    return Unit
  }
}
