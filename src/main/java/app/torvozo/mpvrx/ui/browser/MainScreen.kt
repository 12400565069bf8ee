/*
 * Shows the main browser screen: a scaffold whose bottom navigation bar lists the tabs that the
 * appearance preferences enable, and whose body renders the selected tab. The selected tab lives
 * in one MutableState. Clicks in the bar write it, the tab content reads it, and an effect copies
 * it back into persistentSelectedTab so a later composition starts on the same tab. A second
 * effect moves the selection to the first visible tab when the current one is hidden. The bar's
 * visibility and dimming follow NavigationBarState.
 */
package app.torvozo.mpvrx.ui.browser

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.History
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import app.torvozo.mpvrx.preferences.preference.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import app.torvozo.mpvrx.R
import app.torvozo.mpvrx.preferences.AppearancePreferences
import app.torvozo.mpvrx.preferences.PlayerPreferences
import app.torvozo.mpvrx.presentation.Screen
import app.torvozo.mpvrx.ui.theme.AppShapeScale
import kotlinx.serialization.Serializable
import org.koin.compose.koinInject

/**
 * Because this is an object, a single instance carries persistentSelectedTab for the whole
 * process, outliving any one composition.
 */
@Serializable
object MainScreen : Screen {
  /**
   * [MainScreenMainTab]'s declaration order sets the bar order and the slide direction.
   */
  typealias MainTab = MainScreenMainTab

  // Remembers the last selected tab across recreations of the screen
  var persistentSelectedTab = MainTab.HOME

  @Composable
  @OptIn(ExperimentalMaterial3Api::class)
  override fun Content() {
    // The state is seeded from the object field only on first composition. The same state object
    // is handed to the write-back effect and to the content builder, so the bar, the effect and
    // the content all share one selection.
    val selectedTabState = remember { mutableStateOf(persistentSelectedTab) }
    var selectedTab by selectedTabState
    // Density is read here during composition and passed on to the content builder.
    val density = androidx.compose.ui.platform.LocalDensity.current
    val appearancePreferences = koinInject<AppearancePreferences>()
    val playerPreferences = koinInject<PlayerPreferences>()
    // These are kept as State objects rather than delegated values, so they are passed through to
    // the content builder without being read here.
    val navAnimStyle = playerPreferences.navAnimStyle.collectAsState()
    val animationSpeed = playerPreferences.animationSpeed.collectAsState()
    val showHomeTab by appearancePreferences.showHomeTab.collectAsState()
    val showRecentsTab by appearancePreferences.showRecentsTab.collectAsState()
    val showPlaylistsTab by appearancePreferences.showPlaylistsTab.collectAsState()
    val showNetworkTab by appearancePreferences.showNetworkTab.collectAsState()
    val shouldHideNavigationBar = NavigationBarState.shouldHideNavigationBar
    val isPermissionDenied = NavigationBarState.isPermissionDenied

    // The list is rebuilt only when one of the four flags changes, and its order is fixed as
    // written. For example, with recents hidden the list is HOME, PLAYLISTS, NETWORK. With all
    // flags off the list is empty and the bar shows no items.
    val tabs =
      remember(showHomeTab, showRecentsTab, showPlaylistsTab, showNetworkTab) {
        buildList {
          if (showHomeTab) add(MainTab.HOME)
          if (showRecentsTab) add(MainTab.RECENTS)
          if (showPlaylistsTab) add(MainTab.PLAYLISTS)
          if (showNetworkTab) add(MainTab.NETWORK)
        }
      }

    // Logs the choice and writes it back to the object field so the next `Content()` call starts
    // on the same tab. The field is held in memory only.
    LaunchedEffect(selectedTab, block = MainScreenContentEffect(0, selectedTabState))

    // This effect is keyed on the list, so it reruns whenever tab visibility changes. For example,
    // if RECENTS is selected and then hidden, the selection moves to HOME, the first entry. An
    // empty list leaves the selection unchanged.
    LaunchedEffect(tabs) {
      if (tabs.isNotEmpty() && selectedTab !in tabs) {
        selectedTab = tabs.first()
      }
    }

    // The bar slides by its own full height, so it leaves the screen entirely, and fades at the
    // same time. When permission is denied it is drawn at 60% opacity, but its items keep their
    // click handlers.
    Scaffold(
      modifier = Modifier.fillMaxSize(),
      bottomBar = {
        AnimatedVisibility(
          visible = !shouldHideNavigationBar,
          modifier = Modifier.alpha(if (isPermissionDenied) 0.6f else 1f),
          enter = slideInVertically(
            initialOffsetY = { it },
          ) + fadeIn(),
          exit = slideOutVertically(
            targetOffsetY = { it },
          ) + fadeOut(),
        ) {
          NavigationBar(
            modifier =
              Modifier
                .clip(AppShapeScale.extraLargeIncreased), // 'extraLargeIncreased' for more rounded corners
          ) {
            // One item is drawn per visible tab. A click only sets selectedTab, and the effects
            // above react to that change.
            tabs.forEach { tab ->
              val selected = selectedTab == tab

              NavigationBarItem(
                selected = selected,
                onClick = { selectedTab = tab },
                icon = {
                  when (tab) {
                    MainTab.HOME ->
                      Icon(
                        painter = painterResource(id = R.drawable.ic_tab_home),
                        contentDescription = "Home",
                      )
                    MainTab.RECENTS ->
                      Icon(
                        Icons.Filled.History,
                        contentDescription = "Recent",
                      )
                    MainTab.PLAYLISTS ->
                      Icon(
                        painter = painterResource(id = R.drawable.ic_tab_playlists),
                        contentDescription = "Playlists",
                      )
                    MainTab.NETWORK ->
                      Icon(
                        painter = painterResource(id = R.drawable.ic_equalizer),
                        contentDescription = "Network",
                      )
                  }
                },
                label = {
                  Text(
                    text =
                      when (tab) {
                        // This when is an expression, so it must cover every tab value. Adding a
                        // tab needs a branch here and one in the icon mapping above.
                        MainTab.HOME -> "Home"
                        MainTab.RECENTS -> "Recent"
                        MainTab.PLAYLISTS -> "Playlists"
                        MainTab.NETWORK -> "Network"
                      },
                    style = MaterialTheme.typography.labelMedium,
                  )
                },
              )
            }
          }
        }
      },
      // The first commit's tab content: the tab's screen, animated by the navigation style and speed.
      content = `MainScreen$$ExternalSyntheticLambda8`(tabs, navAnimStyle, animationSpeed, density, selectedTabState, 0) as @Composable (PaddingValues) -> Unit,
    )
  }

}
