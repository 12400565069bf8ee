package app.torvozo.mpvrx.ui.browser

import androidx.compose.runtime.Composable
import app.torvozo.mpvrx.ui.browser.folderlist.FolderListScreen
import app.torvozo.mpvrx.ui.browser.playlist.PlaylistScreen
import app.torvozo.mpvrx.ui.browser.recentlyplayed.RecentlyPlayedScreen

// The screens behind the main screen's tabs.

/** Home: the folders of the device that hold videos. */
@Composable
fun HomeScreen() {
  FolderListScreen.Content()
}

/** Recent: the recently-played history. */
@Composable
fun RecentsScreen() {
  RecentlyPlayedScreen.Content()
}

/** Playlists: the saved playlists, composed only while the tab is visible. */
@Composable
fun PlaylistsScreen(isVisible: Boolean) {
  if (isVisible) PlaylistScreen.Content()
}

/** Network: the saved network connections. */
@Composable
fun NetworkStreamingScreen() {
  app.torvozo.mpvrx.ui.browser.networkstreaming.NetworkStreamingScreen.Content()
}
