package app.torvozo.mpvrx.ui.browser.folderlist

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import app.torvozo.mpvrx.domain.media.model.VideoFolder
import app.torvozo.mpvrx.preferences.FoldersPreferences
import app.torvozo.mpvrx.repository.MediaFileRepository
import app.torvozo.mpvrx.ui.player.PlayerViewModelCombiner
import app.torvozo.mpvrx.utils.media.MediaLibraryEvents
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * The folders of the device that hold videos. The list is scanned when the model is made, on
 * [refresh] and whenever the media library reports a change; folders hidden in the folder
 * preferences are left out of [videoFolders].
 */
class FolderListViewModel(
  application: Application,
) : AndroidViewModel(application),
  KoinComponent {
  private val foldersPreferences: FoldersPreferences by inject()

  @JvmField val _allFolders = MutableStateFlow<List<VideoFolder>>(emptyList())
  val allFolders: StateFlow<List<VideoFolder>> = _allFolders

  @JvmField val _isLoading = MutableStateFlow(true)
  val isLoading: StateFlow<Boolean> = _isLoading

  // A short text about the scan in progress, null when there is none.
  @JvmField val _scanStatus = MutableStateFlow<String?>(null)

  // Raised after folders were deleted or renamed, so screens can drop what they hold for them.
  @JvmField val _foldersWereDeleted = MutableStateFlow(false)

  // The first commit's filter (PlayerViewModelCombiner 1) leaves out folders whose path is hidden.
  @Suppress("UNCHECKED_CAST")
  val videoFolders: StateFlow<List<VideoFolder>> =
    combine(_allFolders, foldersPreferences.blacklistedFolders.changes()) { folders, hidden ->
      PlayerViewModelCombiner(1).invoke(folders, hidden) as List<VideoFolder>
    }.stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

  // Storage mounts are only looked at again while the screen is in front.
  private var storageMountResolveEnabled = true
  private var loadJob: Job? = null

  init {
    refresh()
    viewModelScope.launch {
      MediaLibraryEvents.changes.collect { refresh() }
    }
  }

  fun setStorageMountResolveEnabled(enabled: Boolean) {
    val wasEnabled = storageMountResolveEnabled
    storageMountResolveEnabled = enabled
    // Coming back to the screen rescans, so folders on storage mounted meanwhile show up.
    if (enabled && !wasEnabled) refresh()
  }

  /** Scans the storage again; a scan still running is replaced. */
  fun refresh() {
    loadJob?.cancel()
    loadJob =
      viewModelScope.launch {
        _isLoading.value = true
        _scanStatus.value = "Scanning for videos"
        try {
          _allFolders.value = MediaFileRepository.getAllVideoFolders(getApplication(), false)
        } finally {
          // A scan replaced by a newer one leaves the loading state to that scan.
          if (isActive) {
            _scanStatus.value = null
            _isLoading.value = false
          }
        }
      }
  }
}
