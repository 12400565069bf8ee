package app.torvozo.mpvrx.ui.browser.videolist

import android.app.Application
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import app.torvozo.mpvrx.database.repository.RecentlyPlayedRepository
import app.torvozo.mpvrx.database.repository.VideoMetadataCacheRepository
import app.torvozo.mpvrx.domain.media.model.Video
import app.torvozo.mpvrx.domain.playbackstate.repository.PlaybackStateRepository
import app.torvozo.mpvrx.preferences.AppearancePreferences
import app.torvozo.mpvrx.repository.MediaFileRepository
import app.torvozo.mpvrx.utils.media.MediaLibraryEvents
import app.torvozo.mpvrx.utils.media.PlaybackStateEvents
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import app.torvozo.mpvrx.domain.thumbnail.deleteVideos as deleteVideoFiles

/**
 * The videos of one folder ([bucketId], the folder's path) with their playback progress. The list
 * is reloaded whenever the media library or a saved playback state changes.
 */
class VideoListViewModel(
  application: Application,
  private val bucketId: String,
) : AndroidViewModel(application), KoinComponent {
  private val playbackStateRepository: PlaybackStateRepository by inject()
  private val recentlyPlayedRepository: RecentlyPlayedRepository by inject()
  private val appearancePreferences: AppearancePreferences by inject()
  private val metadataCacheRepository: VideoMetadataCacheRepository by inject()

  private val _videos = MutableStateFlow<List<Video>>(emptyList())
  val videos: StateFlow<List<Video>> = _videos.asStateFlow()

  private val _videosWithPlaybackInfo = MutableStateFlow<List<VideoWithPlaybackInfo>>(emptyList())
  val videosWithPlaybackInfo: StateFlow<List<VideoWithPlaybackInfo>> = _videosWithPlaybackInfo.asStateFlow()

  private val _isLoading = MutableStateFlow(true)
  val isLoading: StateFlow<Boolean> = _isLoading.asStateFlow()

  /** The path of the file played last anywhere. */
  private val _recentlyPlayedFilePath = MutableStateFlow<String?>(null)
  val recentlyPlayedFilePath: StateFlow<String?> = _recentlyPlayedFilePath.asStateFlow()

  /** The path of the file of this folder played last. */
  private val _lastPlayedInFolderPath = MutableStateFlow<String?>(null)
  val lastPlayedInFolderPath: StateFlow<String?> = _lastPlayedInFolderPath.asStateFlow()

  /** Raised once a video of the folder was deleted, moved or renamed. */
  val _videosWereDeletedOrMoved = MutableStateFlow(false)
  val videosWereDeletedOrMoved: StateFlow<Boolean> = _videosWereDeletedOrMoved.asStateFlow()

  private var loadJob: Job? = null

  init {
    refresh()
    viewModelScope.launch { MediaLibraryEvents.changes.collect { refresh(silent = true) } }
    viewModelScope.launch { PlaybackStateEvents.changes.collect { refreshPlaybackInfo() } }
  }

  private var storageMountResolveEnabled = true

  /** Off while the screen is paused; coming back reads the folder again, so files of storage mounted meanwhile show up. */
  fun setStorageMountResolveEnabled(enabled: Boolean) {
    val wasEnabled = storageMountResolveEnabled
    storageMountResolveEnabled = enabled
    if (enabled && !wasEnabled) refresh(silent = true)
  }

  /** Reloads the folder; a silent reload keeps the current list on screen instead of the spinner. */
  fun refresh(silent: Boolean = false) {
    loadJob?.cancel()
    loadJob =
      viewModelScope.launch {
        if (!silent) _isLoading.value = true
        try {
          val context = getApplication<Application>()
          val found = MediaFileRepository.getVideosInFolder(context, bucketId)
          val loaded = MediaFileRepository.withMetadata(found, metadataCacheRepository)
          _videos.value = loaded
          _videosWithPlaybackInfo.value = withContext(Dispatchers.IO) { loaded.map { withPlaybackInfo(it) } }
          loadRecentlyPlayed(loaded)
        } catch (e: Exception) {
          Log.e(TAG, "Cannot load videos of $bucketId", e)
        } finally {
          _isLoading.value = false
        }
      }
  }

  /** Deletes the videos' files; returns how many were deleted and how many failed. */
  suspend fun deleteVideos(videos: List<Video>): Pair<Int, Int> {
    val result = deleteVideoFiles(videos)
    if (result.first > 0) {
      _videosWereDeletedOrMoved.value = true
      refresh(silent = true)
    }
    return result
  }

  /** Renames the video's file within its folder; [newName] includes the extension. */
  suspend fun renameVideo(video: Video, newName: String): Result<Unit> {
    val result = coil3.renameVideo(getApplication<Application>(), video, newName)
    if (result.isSuccess) {
      _videosWereDeletedOrMoved.value = true
      refresh(silent = true)
    }
    return result
  }

  private fun refreshPlaybackInfo() {
    viewModelScope.launch {
      val current = _videos.value
      _videosWithPlaybackInfo.value = withContext(Dispatchers.IO) { current.map { withPlaybackInfo(it) } }
      loadRecentlyPlayed(current)
    }
  }

  private suspend fun withPlaybackInfo(video: Video): VideoWithPlaybackInfo =
    videoWithPlaybackInfo(video, playbackStateRepository, appearancePreferences)

  private suspend fun loadRecentlyPlayed(videos: List<Video>) {
    val recent = runCatching { recentlyPlayedRepository.recentlyPlayedDao.getRecentlyPlayed(50) }.getOrDefault(emptyList())
    _recentlyPlayedFilePath.value = recent.firstOrNull()?.filePath
    val paths = videos.mapTo(HashSet()) { it.path }
    _lastPlayedInFolderPath.value = recent.firstOrNull { it.filePath in paths }?.filePath
  }

  companion object {
    private const val TAG = "VideoListViewModel"

    fun factory(application: Application, bucketId: String): ViewModelProvider.Factory =
      viewModelFactory { initializer { VideoListViewModel(application, bucketId) } }
  }
}

/**
 * [video] with its saved playback state (kept under the file name): progress and watched flag, or,
 * when it was never played, whether it is old enough for the "unplayed" label.
 */
internal suspend fun videoWithPlaybackInfo(
  video: Video,
  playbackStateRepository: PlaybackStateRepository,
  appearancePreferences: AppearancePreferences,
): VideoWithPlaybackInfo {
  val state = runCatching { playbackStateRepository.getVideoDataByTitle(video.displayName) }.getOrNull()
  if (state == null) {
    val days = appearancePreferences.unplayedOldVideoDays.get()
    val ageMs = System.currentTimeMillis() - video.dateAdded * 1000
    val isOld = appearancePreferences.showUnplayedOldVideoLabel.get() && ageMs > TimeUnit.DAYS.toMillis(days.toLong())
    return VideoWithPlaybackInfo(video, isOldAndUnplayed = isOld)
  }
  // Positions are in seconds; the saved remaining time completes the duration.
  val total = state.lastPosition + state.timeRemaining
  val progress = if (state.lastPosition > 0 && total > 0) state.lastPosition * 100f / total else null
  return VideoWithPlaybackInfo(video, progressPercentage = progress, isWatched = state.hasBeenWatched)
}
