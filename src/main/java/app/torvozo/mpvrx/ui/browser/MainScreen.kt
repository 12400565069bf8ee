package app.torvozo.mpvrx.ui.browser

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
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
import androidx.compose.ui.unit.dp
import app.torvozo.mpvrx.R
import app.torvozo.mpvrx.preferences.AppearancePreferences
import app.torvozo.mpvrx.preferences.PlayerPreferences
import app.torvozo.mpvrx.presentation.Screen
import app.torvozo.mpvrx.ui.browser.MainScreenKt.LocalNavigationBarHeight
import app.torvozo.mpvrx.ui.theme.AppShapeScale
import kotlinx.serialization.Serializable
import org.koin.compose.koinInject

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
    // Not keyed, so later writes to `persistentSelectedTab` from elsewhere are not picked up while
    // this composition lives.
    val selectedTabState = remember { mutableStateOf(persistentSelectedTab) }
    var selectedTab by selectedTabState
    val density = androidx.compose.ui.platform.LocalDensity.current
    val appearancePreferences = koinInject<AppearancePreferences>()
    val playerPreferences = koinInject<PlayerPreferences>()
    val navAnimStyle by appearancePreferences.navAnimStyle.collectAsState()
    val animationSpeed by playerPreferences.animationSpeed.collectAsState()
    val showHomeTab by appearancePreferences.showHomeTab.collectAsState()
    val showRecentsTab by appearancePreferences.showRecentsTab.collectAsState()
    val showPlaylistsTab by appearancePreferences.showPlaylistsTab.collectAsState()
    val showNetworkTab by appearancePreferences.showNetworkTab.collectAsState()
    val shouldHideNavigationBar = NavigationBarState.shouldHideNavigationBar
    val isPermissionDenied = NavigationBarState.isPermissionDenied

    // Keyed on the four flags so the list is rebuilt only when one of them changes. Order always
    // follows HOME, RECENTS, PLAYLISTS, NETWORK, whichever are enabled.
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

    // Runs whenever the visible tabs change. A selected tab that was just hidden falls back to the
    // first visible one. If every tab is hidden the selection is kept, so its screen still shows
    // with an empty bar.
    LaunchedEffect(tabs) {
      if (tabs.isNotEmpty() && selectedTab !in tabs) {
        selectedTab = tabs.first()
      }
    }

    // When the bar is shown but permission is denied it is drawn at 60% opacity; hiding slides it
    // down by its own height.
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
      content = { paddingValues ->
        val contentModifier = Modifier.padding(paddingValues)
        AnimatedContent(
          targetState = selectedTab,
          transitionSpec = {
            when (navAnimStyle) {
              AppearancePreferences.NavAnimStyle.NONE -> {
                EnterTransition.None togetherWith ExitTransition.None
              }
              AppearancePreferences.NavAnimStyle.FADE -> {
                // Base durations are divided by `animationSpeed`; for example, a speed of 2 turns
                // this 180 ms fade into 90 ms.
                fadeIn(animationSpec = androidx.compose.animation.core.tween((180 / animationSpeed).toInt())) togetherWith
                  fadeOut(animationSpec = androidx.compose.animation.core.tween((180 / animationSpeed).toInt()))
              }
              AppearancePreferences.NavAnimStyle.SLIDE -> {
                // Direction comes from enum ordinal, not from position in the visible tab list;
                // both orders agree because `tabs` is built in enum order.
                val forward = targetState.ordinal > initialState.ordinal
                // The incoming screen starts a seventh of its width away; a 1080 px wide container
                // starts 154 px off and slides in.
                fadeIn(animationSpec = androidx.compose.animation.core.tween((320 / animationSpeed).toInt())) +
                  slideInHorizontally(
                    animationSpec = androidx.compose.animation.core.tween((320 / animationSpeed).toInt()),
                    initialOffsetX = { if (forward) it / 7 else -(it / 7) },
                  ) togetherWith
                  // The fade-out (260 ms) is shorter than the slide (320 ms), so the old screen is
                  // invisible before it finishes moving.
                  fadeOut(animationSpec = androidx.compose.animation.core.tween((260 / animationSpeed).toInt())) +
                  slideOutHorizontally(
                    animationSpec = androidx.compose.animation.core.tween((320 / animationSpeed).toInt()),
                    targetOffsetX = { if (forward) -(it / 7) else it / 7 },
                  )
              }
              // The new screen grows from 97% while the old one grows to 103%, so both move
              // outward during the swap.
              AppearancePreferences.NavAnimStyle.ZOOM -> {
                fadeIn(animationSpec = androidx.compose.animation.core.tween((230 / animationSpeed).toInt())) +
                  scaleIn(
                    animationSpec = androidx.compose.animation.core.tween((230 / animationSpeed).toInt()),
                    initialScale = 0.97f,
                  ) togetherWith
                  // The fade-out (160 ms) ends before the scale (230 ms), so the enlarged old
                  // screen never fully overlaps the new one.
                  fadeOut(animationSpec = androidx.compose.animation.core.tween((160 / animationSpeed).toInt())) +
                  scaleOut(
                    animationSpec = androidx.compose.animation.core.tween((230 / animationSpeed).toInt()),
                    targetScale = 1.03f,
                  )
              }
            }
          },
          modifier = contentModifier,
          label = "main_nav_content",
        ) { tab ->
          val bottomPadding = 80.dp

          // Every tab gets a fixed 80.dp here, even while the bar is hidden, on top of the
          // Scaffold padding.
          androidx.compose.runtime.CompositionLocalProvider(
            LocalNavigationBarHeight provides bottomPadding
          ) {
            when (tab) {
              MainTab.HOME -> HomeScreen()

              MainTab.RECENTS -> RecentsScreen()

              MainTab.PLAYLISTS -> PlaylistsScreen(isVisible = true)

              MainTab.NETWORK -> NetworkStreamingScreen()
            }
          }
        }
      },
    )
  }

}
