/*
 * Effect that checks the selected M3U group: any selection other than all, favorites or a known
 * playlist name falls back to all, as does favorites when none exist, and a playlist that isn't
 * M3U always resets to all.
 */
package app.torvozo.mpvrx.ui.editor

import androidx.compose.runtime.MutableState
import app.torvozo.mpvrx.database.entities.PlaylistEntity
import kotlinx.coroutines.CoroutineScope

internal class M3uSelectionReset(
  private val playlist: MutableState<PlaylistEntity?>,
  private val hasFavorites: Boolean,
  private val selected: MutableState<String>,
  private val playlists: MutableState<List<String>>,
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    if (playlist.value?.isM3uPlaylist == true) {
      if (
        selected.value == "__m3u_all__" ||
        selected.value == "__m3u_favorites__" ||
        playlists.value.contains(selected.value)
      ) {
        // E.g. favorites with hasFavorites false becomes all, while a name found in playlists
        // stays selected.
        if (selected.value == "__m3u_favorites__" && !hasFavorites) {
          selected.value = "__m3u_all__"
        }
      } else {
        selected.value = "__m3u_all__"
      }
    } else {
      selected.value = "__m3u_all__"
    }
  }
}
