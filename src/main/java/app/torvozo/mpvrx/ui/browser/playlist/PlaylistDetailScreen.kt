package app.torvozo.mpvrx.ui.browser.playlist

import kotlinx.serialization.Serializable

/**
 * Serializable so this screen and its playlistId can be carried as encoded data.
 */
@Serializable
data class PlaylistDetailScreen(
  val playlistId: Int,
)
