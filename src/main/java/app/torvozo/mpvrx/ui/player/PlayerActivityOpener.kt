/*
 * Opens the playback source by first trying the raw path, preferring the original URI, as a
 * dynamic M3U playlist. If that fails, the playable URI is handed to the player. The two methods
 * differ only in that fallback.
 */
package app.torvozo.mpvrx.ui.player

import android.net.Uri
import androidx.lifecycle.coroutineScope
import `is`.xyz.mpv.MPVLib
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PlayerActivityOpener internal constructor(
  private val activity: PlayerActivity,
  private val originalUri: Uri?,
  private val playableUri: String,
) {
  suspend fun openPlayable() {
    val rawPath = originalUri?.toString() ?: playableUri
    if (activity.loadDynamicM3uPlaylist(rawPath)) {
      // Clamps the stored index into the playlist; for example, index 7 with 5 items loads item 4.
      activity.loadPlaylistItem(activity.playlistIndex.coerceIn(0, activity.playlist.lastIndex))
    }
    else {
      activity.player.filePath = playableUri
    }
  }

  suspend fun openPlayableOrLaunch() {
    val rawPath = originalUri?.toString() ?: playableUri
    if (activity.loadDynamicM3uPlaylist(rawPath)) {
      activity.loadPlaylistItem(activity.playlistIndex.coerceIn(0, activity.playlist.lastIndex))
    } else {
      val path = playableUri
      // Sends mpv's loadfile command on the Default dispatcher without waiting for it to finish.
      activity.lifecycle.coroutineScope.launch(Dispatchers.Default) {
        MPVLib.command("loadfile", path)
      }
    }
  }

}
