package app.torvozo.mpvrx.ui.browser.playlist

import android.app.Application
import android.content.Context
import android.net.Uri
import android.text.format.Formatter
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import app.torvozo.mpvrx.database.entities.PlaylistEntity
import app.torvozo.mpvrx.database.entities.PlaylistItemEntity
import app.torvozo.mpvrx.database.repository.PlaylistRepository
import app.torvozo.mpvrx.domain.media.model.Video
import app.torvozo.mpvrx.repository.MediaFileRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import java.io.File

/** The entries of one playlist, in playlist order, with the videos they name. */
class PlaylistDetailViewModel(
  application: Application,
  val playlistId: Int,
) : AndroidViewModel(application),
  KoinComponent {
  val playlistRepository: PlaylistRepository by inject()

  val playlist: StateFlow<PlaylistEntity?> =
    playlistRepository.playlistDao.getPlaylistByIdFlow(playlistId).stateIn(viewModelScope, SharingStarted.Eagerly, null)

  private val _isLoading = MutableStateFlow(true)
  val isLoading: StateFlow<Boolean> = _isLoading

  private val refreshes = MutableStateFlow(0)

  val items: StateFlow<List<PlaylistVideoItem>> =
    playlistRepository
      .getPlaylistItems(playlistId)
      .combine(refreshes) { entries, _ -> entries }
      .map { entries -> withContext(Dispatchers.IO) { entries.map { PlaylistVideoItem(it, toVideo(it)) } } }
      .onEach { _isLoading.value = false }
      .stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

  /** A file still on the device is read from storage; anything else is built from the entry. */
  private fun toVideo(entry: PlaylistItemEntity): Video {
    val context = getApplication<Application>()
    MediaFileRepository.getVideoByPath(context, entry.filePath)?.let { return it }
    val isLocal = entry.filePath.startsWith("/")
    val uri = if (isLocal) Uri.fromFile(File(entry.filePath)) else Uri.parse(entry.filePath)
    return Video(
      id = MediaFileRepository.videoId(entry.filePath),
      title = entry.fileName,
      displayName = entry.fileName,
      path = entry.filePath,
      uri = uri,
      duration = 0L,
      durationString = MediaFileRepository.formatDuration(0L),
      size = 0L,
      sizeFormatted = Formatter.formatFileSize(context, 0L),
      dateModified = entry.addedAt / 1000L,
      dateAdded = entry.addedAt / 1000L,
      mimeType = MediaFileRepository.videoMimeType(entry.fileName) ?: "video/*",
      bucketId = if (isLocal) File(entry.filePath).parent ?: "" else "",
      bucketDisplayName = if (isLocal) File(entry.filePath).parentFile?.name ?: "" else uri.host ?: "",
    )
  }

  /** Reads the entries' videos from storage again (pull to refresh). */
  fun refreshPlaylistState(context: Context) {
    refreshes.value++
  }

  /** Removes one entry (by its id) from the playlist; the file stays. */
  suspend fun removeVideoFromPlaylist(itemId: Int) {
    val entry = items.value.firstOrNull { it.playlistItem.id == itemId }?.playlistItem ?: return
    playlistRepository.playlistDao.deletePlaylistItems(listOf(entry))
  }

  /** Removes the entries of these videos (matched by path) from the playlist; returns (removed, failed). */
  suspend fun removeVideosFromPlaylist(videos: List<Video>): Pair<Int, Int> {
    val paths = videos.mapTo(HashSet()) { it.path }
    val entries = items.value.filter { it.video.path in paths }.map { it.playlistItem }
    playlistRepository.playlistDao.deletePlaylistItems(entries)
    return entries.size to 0
  }

  /** Keeps the entries in the order of their [ids]. */
  fun reorder(ids: List<Int>) {
    viewModelScope.launch { playlistRepository.playlistDao.reorderPlaylistItems(playlistId, ids) }
  }
}
