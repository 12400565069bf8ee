/*
 * Holds the saved network connections and their connection states for the streaming screen, and
 * passes each user action on to NetworkRepository. Connecting, adding, updating and deleting run
 * as coroutines in the view model's scope, so they are cancelled if the model is cleared before
 * they finish. Disconnecting runs directly on the calling thread.
 */
package app.torvozo.mpvrx.ui.browser.networkstreaming

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import app.torvozo.mpvrx.domain.network.ConnectionStatus
import app.torvozo.mpvrx.domain.network.NetworkConnection
import app.torvozo.mpvrx.repository.NetworkRepository
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/** The saved network connections, and whether each one is connected (kept by the repository, by id). */
class NetworkStreamingViewModel(
  application: Application,
) : AndroidViewModel(application),
  KoinComponent {
  private val networkRepository: NetworkRepository by inject()

  /**
   * Eager sharing starts collecting at once, so the list is ready before the screen subscribes. It
   * reads as empty until the repository's first emission.
   */
  val connections: StateFlow<List<NetworkConnection>> =
    networkRepository.getAllConnections().stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

  /**
   * The repository's own status flow is exposed as it is, with statuses keyed by connection id.
   */
  val connectionStatuses: StateFlow<Map<Long, ConnectionStatus>> = networkRepository.connectionStatuses

  fun connect(connection: NetworkConnection) {
    viewModelScope.launch { networkRepository.connect(connection) }
  }

  fun disconnect(connection: NetworkConnection) {
    networkRepository.disconnect(connection)
  }

  fun addConnection(connection: NetworkConnection) {
    viewModelScope.launch { networkRepository.addConnection(connection) }
  }

  fun updateConnection(connection: NetworkConnection) {
    viewModelScope.launch { networkRepository.updateConnection(connection) }
  }

  fun deleteConnection(connection: NetworkConnection) {
    // The disconnect runs synchronously before the deletion is launched, so a deleted connection
    // is not left connected.
    disconnect(connection)
    viewModelScope.launch { networkRepository.deleteConnection(connection) }
  }
}
