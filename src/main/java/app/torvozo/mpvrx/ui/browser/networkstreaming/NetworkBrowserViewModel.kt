package app.torvozo.mpvrx.ui.browser.networkstreaming

import android.app.Application
import android.content.Intent
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import app.torvozo.mpvrx.domain.network.NetworkConnection
import app.torvozo.mpvrx.domain.network.NetworkFile
import app.torvozo.mpvrx.repository.MediaFileRepository
import app.torvozo.mpvrx.repository.NetworkRepository
import app.torvozo.mpvrx.utils.media.MediaUtils
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * One folder of a saved connection: its folders and video files. A blank [path] is the folder the
 * connection was saved with.
 */
class NetworkBrowserViewModel(
  application: Application,
  private val connectionId: Long,
  private val path: String,
) : AndroidViewModel(application),
  KoinComponent {
  private val networkRepository: NetworkRepository by inject()
  private var connection: NetworkConnection? = null

  private val _items = MutableStateFlow<List<NetworkFile>>(emptyList())
  val items: StateFlow<List<NetworkFile>> = _items

  private val _isLoading = MutableStateFlow(true)
  val isLoading: StateFlow<Boolean> = _isLoading

  private val _errorMessage = MutableStateFlow<String?>(null)
  val errorMessage: StateFlow<String?> = _errorMessage

  init {
    // Lists again with the saved connection whenever it is edited (or deleted).
    viewModelScope.launch {
      networkRepository.getAllConnections().map { all -> all.firstOrNull { it.id == connectionId } }.distinctUntilChanged().collect { connection = it; refresh() }
    }
  }

  fun refresh() {
    viewModelScope.launch {
      _isLoading.value = true
      _errorMessage.value = null
      val current = connection
      if (current == null) {
        _errorMessage.value = "This connection no longer exists"
      } else {
        networkRepository
          .listFiles(current, path.ifBlank { current.path.ifBlank { "/" } })
          .onSuccess { files -> _items.value = files.filter { it.isDirectory || MediaFileRepository.videoMimeType(it.name) != null } }
          .onFailure { _errorMessage.value = it.message ?: "Could not list this folder" }
      }
      _isLoading.value = false
    }
  }

  /** Streams a video file of this folder in the player, started from the application's context. */
  fun playFile(file: NetworkFile) {
    val current = connection ?: return
    val context = getApplication<Application>()
    val intent =
      MediaUtils
        .createPlayIntent(networkRepository.streamUrl(current, file), context)
        .putExtra("title", file.name)
        .putExtra("launch_source", "network")
        .putExtra("network_connection_id", current.id)
        .putExtra("network_file_path", file.path)
        // The application context has no task of its own to start the player in.
        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    context.startActivity(intent)
  }
}
