package app.torvozo.mpvrx.ui.browser.playlist

import androidx.compose.runtime.Composable
import app.torvozo.mpvrx.presentation.Screen
import kotlinx.serialization.Serializable

/**
 * Serializable so this screen and its playlistId can be carried as encoded data.
 */
@Serializable
data class PlaylistDetailScreen(
  val playlistId: Int,
) : Screen {
  @Composable
  override fun Content() = PlaylistDetailContent(this)
}
