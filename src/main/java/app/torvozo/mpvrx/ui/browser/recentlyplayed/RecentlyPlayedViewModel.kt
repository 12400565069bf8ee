package app.torvozo.mpvrx.ui.browser.recentlyplayed

import android.app.Application
import android.content.Context
import android.net.Uri
import android.text.format.Formatter
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import app.torvozo.mpvrx.database.entities.RecentlyPlayedEntity
import app.torvozo.mpvrx.database.repository.PlaylistRepository
import app.torvozo.mpvrx.database.repository.RecentlyPlayedRepository
import app.torvozo.mpvrx.domain.media.model.Video
import app.torvozo.mpvrx.domain.thumbnail.deleteVideos
import app.torvozo.mpvrx.repository.MediaFileRepository
import app.torvozo.mpvrx.ui.browser.playlist.__db
import app.torvozo.mpvrx.utils.history.RecentlyPlayedOps
import app.torvozo.mpvrx.utils.media.MediaUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import java.io.File

/**
 * The recently-played history, newest first: videos played on their own, and playlists that were
 * played (a video played from a playlist shows as its playlist). A file played more than once is
 * listed once, at its latest time.
 */
class RecentlyPlayedViewModel(
  application: Application,
) : AndroidViewModel(application),
  KoinComponent {
  private val recentlyPlayedRepository: RecentlyPlayedRepository by inject()
  private val playlistRepository: PlaylistRepository by inject()

  private val _isLoading = MutableStateFlow(true)
  val isLoading: StateFlow<Boolean> = _isLoading

  val recentItems: StateFlow<List<RecentlyPlayedItem>> =
    combine(
      recentlyPlayedRepository.recentlyPlayedDao.observeRecentlyPlayed(HISTORY_LIMIT),
      recentlyPlayedRepository.recentlyPlayedDao.observeRecentlyPlayedPlaylists(),
      // The playlists' names and counts below are read again when a playlist or its entries change.
      playlistRepository.playlistDao.__db.invalidationTracker.createFlow("PlaylistEntity", "PlaylistItemEntity"),
    ) { entries, playlists, _ ->
      withContext(Dispatchers.IO) {
        val videos =
          entries
            .filter { it.playlistId == null }
            .distinctBy { it.filePath }
            .map { RecentlyPlayedItem.VideoItem(toVideo(it), it.timestamp) }
        val playlistItems =
          playlists.mapNotNull { info ->
            val playlist = playlistRepository.playlistDao.getPlaylistById(info.playlistId) ?: return@mapNotNull null
            RecentlyPlayedItem.PlaylistItem(
              playlist,
              playlistRepository.playlistDao.getPlaylistItemCount(info.playlistId),
              info.timestamp,
            )
          }
        (videos + playlistItems).sortedByDescending { it.timestamp }
      }
    }.onEach { _isLoading.value = false }
      .stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

  val recentVideos: StateFlow<List<Video>> =
    recentItems
      .map { items -> items.filterIsInstance<RecentlyPlayedItem.VideoItem>().map { it.video } }
      .stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

  /** A file still on the device is read from storage; anything else is built from the entry. */
  private fun toVideo(entity: RecentlyPlayedEntity): Video {
    val context = getApplication<Application>()
    MediaFileRepository.getVideoByPath(context, entity.filePath)?.let { return it }
    val file = File(entity.filePath)
    val isLocal = entity.filePath.startsWith("/")
    val uri = if (isLocal) Uri.fromFile(file) else Uri.parse(entity.filePath)
    val name = entity.videoTitle?.takeIf { it.isNotBlank() } ?: entity.fileName
    return Video(
      id = MediaFileRepository.videoId(entity.filePath),
      title = name,
      displayName = name,
      path = entity.filePath,
      uri = uri,
      duration = entity.duration,
      durationString = MediaFileRepository.formatDuration(entity.duration),
      size = entity.fileSize,
      sizeFormatted = Formatter.formatFileSize(context, entity.fileSize),
      dateModified = entity.timestamp / 1000L,
      dateAdded = entity.timestamp / 1000L,
      mimeType = MediaFileRepository.videoMimeType(entity.fileName) ?: "video/*",
      bucketId = if (isLocal) file.parent ?: "" else "",
      bucketDisplayName = if (isLocal) file.parentFile?.name ?: "" else uri.host ?: "",
      width = entity.width,
      height = entity.height,
    )
  }

  /**
   * Removes the videos from the history and, when asked, deletes their files. Returns how many
   * were removed from the history and how many files were deleted.
   */
  suspend fun deleteVideosFromHistory(
    videoItems: List<Video>,
    alsoDeleteFromDevice: Boolean,
  ): Pair<Int, Int> {
    var removed = 0
    for (video in videoItems) {
      RecentlyPlayedOps.onVideoDeleted(video.path, playsInPlaylists = false)
      removed++
    }
    val filesDeleted = if (alsoDeleteFromDevice) deleteVideos(videoItems.filter { it.path.startsWith("/") }).first else 0
    return removed to filesDeleted
  }

  /** Removes the playlists' plays from the history; no file is touched. */
  suspend fun deletePlaylistsFromHistory(playlistIds: List<Int>): Pair<Int, Int> {
    for (id in playlistIds) recentlyPlayedRepository.recentlyPlayedDao.deleteByPlaylistId(id)
    return playlistIds.size to 0
  }

  /** Plays a video again, or a playlist from the item played last in it. */
  suspend fun playRecentItem(
    item: RecentlyPlayedItem,
    context: Context,
  ) {
    when (item) {
      is RecentlyPlayedItem.VideoItem ->
        if (item.video.path.startsWith("/")) {
          MediaUtils.playFile(item.video, context, "recently_played")
        } else {
          context.startActivity(MediaUtils.createPlayIntent(item.video.path, context).putExtra("launch_source", "recently_played"))
        }
      is RecentlyPlayedItem.PlaylistItem -> {
        val entries = playlistRepository.getPlaylistItems(item.playlist.id).first()
        if (entries.isEmpty()) return
        val uris = entries.map { if (it.filePath.startsWith("/")) Uri.fromFile(File(it.filePath)) else Uri.parse(it.filePath) }
        val start = entries.indices.maxByOrNull { entries[it].lastPlayedAt } ?: 0
        val intent =
          MediaUtils
            .createPlayIntent(uris[start].toString(), context)
            .putParcelableArrayListExtra("playlist", ArrayList(uris))
            .putExtra("playlist_index", start)
            .putExtra("playlist_id", item.playlist.id)
            .putExtra("launch_source", "playlist")
            .putExtra("title", entries[start].fileName)
        context.startActivity(intent)
      }
    }
  }

  companion object {
    // How many plays the history shows at most.
    const val HISTORY_LIMIT = 100
  }
}
