package app.torvozo.mpvrx.ui.browser.playlist

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.torvozo.mpvrx.utils.media.MediaUtils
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

  companion object {
    /** Plays the playlist's entries (a list state) from [index], where [item] stands, under its entry's name (as the player names the entries it goes on to). */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun `Content$launchPlaylistPlayback`(context: Context, screen: PlaylistDetailScreen, items: MutableState<*>, item: PlaylistVideoItem, index: Int) =
      MediaUtils.playFile((items.value as List<PlaylistVideoItem>).map { it.video }, context, index, screen.playlistId, item.playlistItem.fileName.takeIf { it.isNotBlank() })
  }
}
