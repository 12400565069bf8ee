package app.torvozo.mpvrx.ui.browser.networkstreaming

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import app.torvozo.mpvrx.domain.network.ConnectionStatus
import app.torvozo.mpvrx.domain.network.NetworkConnection
import app.torvozo.mpvrx.repository.NetworkRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/** The saved network connections, and whether each one is connected, by connection id. */
class NetworkStreamingViewModel(
  application: Application,
) : AndroidViewModel(application),
  KoinComponent {
  private val networkRepository: NetworkRepository by inject()

  val connections: StateFlow<List<NetworkConnection>> =
    networkRepository.getAllConnections().stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

  private val _connectionStatuses = MutableStateFlow<Map<Long, ConnectionStatus>>(emptyMap())
  val connectionStatuses: StateFlow<Map<Long, ConnectionStatus>> = _connectionStatuses

  private fun setStatus(
    id: Long,
    status: ConnectionStatus,
  ) = _connectionStatuses.update { it + (id to status) }

  fun connect(connection: NetworkConnection) {
    setStatus(connection.id, ConnectionStatus(isConnecting = true))
    viewModelScope.launch {
      val result = networkRepository.connect(connection)
      setStatus(
        connection.id,
        if (result.isSuccess) {
          ConnectionStatus(isConnected = true)
        } else {
          ConnectionStatus(error = result.exceptionOrNull()?.message ?: "Connection failed")
        },
      )
    }
  }

  fun disconnect(connection: NetworkConnection) {
    _connectionStatuses.update { it - connection.id }
  }

  fun addConnection(connection: NetworkConnection) {
    viewModelScope.launch { networkRepository.addConnection(connection) }
  }

  fun updateConnection(connection: NetworkConnection) {
    viewModelScope.launch { networkRepository.updateConnection(connection) }
  }

  fun deleteConnection(connection: NetworkConnection) {
    disconnect(connection)
    viewModelScope.launch { networkRepository.deleteConnection(connection) }
  }
}
