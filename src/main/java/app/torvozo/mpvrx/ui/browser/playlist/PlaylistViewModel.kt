/*
 * Keeps the playlists screen's list up to date. It observes all playlists, and for each list
 * emitted it switches to a combined flow of every playlist's item-count flow, pairing each count
 * with its playlist by index. The loading flag turns false on the first emission and never turns
 * back.
 */
package app.torvozo.mpvrx.ui.browser.playlist

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import app.torvozo.mpvrx.database.repository.PlaylistRepository
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/** The saved playlists, in the order they were made, with their entry counts. */
@OptIn(ExperimentalCoroutinesApi::class)
class PlaylistViewModel(
  application: Application,
) : AndroidViewModel(application),
  KoinComponent {
  val repository: PlaylistRepository by inject()

  /**
   * Set false by every emission; nothing sets it true again.
   */
  private val _isLoading = MutableStateFlow(true)
  val isLoading: StateFlow<Boolean> = _isLoading

  /**
   * Eagerly sharing starts collection as soon as the view model is built, not when the screen
   * first collects.
   */
  val playlists: StateFlow<List<PlaylistWithCount>> =
    repository
      .getAllPlaylists()
      .flatMapLatest { playlists ->
        if (playlists.isEmpty()) {
          // combine over zero flows never emits, so without this branch an empty database would
          // leave isLoading true.
          flowOf(emptyList())
        } else {
          // flatMapLatest cancels the previous list's count flows when the playlists change.
          // combine keeps its flows' order, so counts[index] belongs to playlists[index], and any
          // single count change re-emits the whole list.
          combine(
            playlists.map { playlist ->
              repository.playlistDao.getPlaylistItemCountFlow(playlist.id)
            },
          ) { counts -> playlists.mapIndexed { index, playlist -> PlaylistWithCount(playlist, counts[index]) } }
        }
      }.onEach { _isLoading.value = false }
      .stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())
}
