package app.torvozo.mpvrx.ui.browser.medialibrary

import android.app.Application
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import app.torvozo.mpvrx.domain.media.model.Video
import app.torvozo.mpvrx.domain.thumbnail.ThumbnailRepository
import app.torvozo.mpvrx.repository.MediaFileRepository
import app.torvozo.mpvrx.utils.media.MediaLibraryEvents
import app.torvozo.mpvrx.utils.media.MediaUtils
import kotlin.math.roundToInt
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Every video of the device, for the media library. The list is read when the model is made, on
 * [loadData] or [refresh], and whenever the media library reports a change.
 */
class MediaLibraryViewModel(
  application: Application,
) : AndroidViewModel(application),
  KoinComponent {
  private val thumbnailRepository: ThumbnailRepository by inject()

  private val _mediaItems = MutableStateFlow<List<Video>>(emptyList())
  val mediaItems: StateFlow<List<Video>> = _mediaItems

  private val _isLoading = MutableStateFlow(true)
  val isLoading: StateFlow<Boolean> = _isLoading

  // Storage mounts are only looked at again while the screen is in front.
  private var storageMountResolveEnabled = true
  private var loadJob: Job? = null

  init {
    loadData()
    viewModelScope.launch {
      MediaLibraryEvents.changes.collect { loadData() }
    }
  }

  /** Reads the videos of the device again; a read still running is replaced. */
  fun loadData() {
    loadJob?.cancel()
    loadJob =
      viewModelScope.launch {
        _isLoading.value = true
        try {
          _mediaItems.value = MediaFileRepository.getAllVideos(getApplication())
        } finally {
          _isLoading.value = false
        }
      }
  }

  /** Reloads the list after files were changed from the library. */
  fun refresh() = loadData()

  fun setStorageMountResolveEnabled(enabled: Boolean) {
    val wasEnabled = storageMountResolveEnabled
    storageMountResolveEnabled = enabled
    // Coming back to the screen reads the list again, so videos on storage mounted meanwhile show
    // up.
    if (enabled && !wasEnabled) loadData()
  }

  /** Opens [videos] in the player as one playlist, from the first. */
  fun selectVideosWithPlayer(videos: List<Video>) {
    MediaUtils.playFile(videos, getApplication(), 0)
  }

  /**
   * Makes the thumbnail of [video] ahead of time, at the size the library's cards show it, so it is
   * cached when the card appears; [presetId] names the request in the log.
   */
  suspend fun generateUploadReadyLandmarks(
    video: Video,
    presetId: String,
  ) {
    // A video card shows its thumbnail 96 dp wide and 64 dp high.
    val density = getApplication<Application>().resources.displayMetrics.density
    val bitmap = thumbnailRepository.getThumbnail(video, (96 * density).roundToInt(), (64 * density).roundToInt())
    Log.d("MediaLibrary", "Thumbnail for ${video.displayName} ($presetId): " + if (bitmap != null) "ready" else "not made")
  }
}
