package app.torvozo.mpvrx.repository

import app.torvozo.mpvrx.database.dao.NetworkConnectionDao
import app.torvozo.mpvrx.domain.network.NetworkConnection
import kotlinx.coroutines.flow.Flow

/** The saved servers. */
class NetworkRepository(
  private val dao: NetworkConnectionDao,
) {
  fun getAllConnections(): Flow<List<NetworkConnection>> = dao.getAllConnections()

  suspend fun addConnection(connection: NetworkConnection): Long = dao.insert(connection)

  suspend fun updateConnection(connection: NetworkConnection) = dao.update(connection)

  suspend fun deleteConnection(connection: NetworkConnection) = dao.delete(connection)
}
