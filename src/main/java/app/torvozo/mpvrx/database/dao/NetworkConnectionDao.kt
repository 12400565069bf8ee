/*
 * Defines the access contract for stored NetworkConnection rows: an observable Flow of all of them
 * plus suspending insert, update and delete.
 */
package app.torvozo.mpvrx.database.dao

import app.torvozo.mpvrx.domain.network.NetworkConnection
import kotlinx.coroutines.flow.Flow

interface NetworkConnectionDao {
  fun getAllConnections(): Flow<List<NetworkConnection>>

  /** Returns the new connection's id. */
  suspend fun insert(connection: NetworkConnection): Long

  suspend fun update(connection: NetworkConnection)

  suspend fun delete(connection: NetworkConnection)
}
