/*
 * Implements NetworkConnectionDao over the network_connections table of a Room database. Each
 * write goes through one of three adapters with fixed SQL. Insert and update share bindColumns, so
 * both bind the same 12 columns in the same order, and update then binds the id a 13th time for
 * its WHERE clause. The read runs through createFlow, which queries again whenever the table
 * changes. Each write runs through performSuspending as a suspending call inside a transaction.
 */
package app.torvozo.mpvrx.database.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement

import app.torvozo.mpvrx.domain.network.NetworkConnection
import app.torvozo.mpvrx.domain.network.NetworkProtocol

import kotlinx.coroutines.flow.Flow

public class NetworkConnectionDao_Impl(
  __db: RoomDatabase,
) : NetworkConnectionDao {
  private val __db: RoomDatabase

  /**
   * nullif(?, 0) turns an id of 0 into NULL, so SQLite assigns the next rowid. For example, a
   * connection built with id 0 is stored under a fresh id, and insertAndReturnId hands that id
   * back. OR ABORT makes a constraint conflict fail the statement instead of replacing a row.
   */
  private val __insertAdapterOfNetworkConnection: EntityInsertAdapter<NetworkConnection> =
      object : EntityInsertAdapter<NetworkConnection>() {
        protected override fun createQuery(): String =
            "INSERT OR ABORT INTO `network_connections` (`id`,`name`,`protocol`,`host`,`port`,`username`,`password`,`path`,`isAnonymous`,`lastConnected`,`autoConnect`,`useHttps`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)"

        protected override fun bind(statement: SQLiteStatement, entity: NetworkConnection) {
          bindColumns(statement, entity)
        }
      }

  /**
   * Matches on the primary key only, so the other fields of the passed connection are ignored, and
   * an id that matches no row deletes nothing.
   */
  private val __deleteAdapterOfNetworkConnection: EntityDeleteOrUpdateAdapter<NetworkConnection> =
      object : EntityDeleteOrUpdateAdapter<NetworkConnection>() {
        protected override fun createQuery(): String = "DELETE FROM `network_connections` WHERE `id` = ?"

        protected override fun bind(statement: SQLiteStatement, entity: NetworkConnection) {
          statement.bindLong(1, entity.id)
        }
      }

  private val __updateAdapterOfNetworkConnection: EntityDeleteOrUpdateAdapter<NetworkConnection> =
      object : EntityDeleteOrUpdateAdapter<NetworkConnection>() {
        protected override fun createQuery(): String = "UPDATE OR ABORT `network_connections` SET `id` = ?,`name` = ?,`protocol` = ?,`host` = ?,`port` = ?,`username` = ?,`password` = ?,`path` = ?,`isAnonymous` = ?,`lastConnected` = ?,`autoConnect` = ?,`useHttps` = ? WHERE `id` = ?"

        protected override fun bind(statement: SQLiteStatement, entity: NetworkConnection) {
          bindColumns(statement, entity)
          // The WHERE id comes from the same entity.id as binding 1, so the row keeps its id while
          // every other column is overwritten.
          statement.bindLong(13, entity.id)
        }
      }

  init {
    this.__db = __db
  }

  // Binds the 12 columns in table order; the protocol is stored by its name.
  private fun bindColumns(statement: SQLiteStatement, entity: NetworkConnection) {
    statement.bindLong(1, entity.id)
    statement.bindText(2, entity.name)
    statement.bindText(3, entity.protocol.name)
    statement.bindText(4, entity.host)
    statement.bindLong(5, entity.port.toLong())
    statement.bindText(6, entity.username)
    statement.bindText(7, entity.password)
    statement.bindText(8, entity.path)
    // Booleans are stored as 1 or 0, and getAllConnections reads any nonzero value back as true.
    statement.bindLong(9, if (entity.isAnonymous) 1L else 0L)
    statement.bindLong(10, entity.lastConnected)
    statement.bindLong(11, if (entity.autoConnect) 1L else 0L)
    statement.bindLong(12, if (entity.useHttps) 1L else 0L)
  }

  /**
   * Emits the whole table ordered by id, then emits again after each change to
   * network_connections. The false argument means the query is not wrapped in a transaction.
   */
  public override fun getAllConnections(): Flow<List<NetworkConnection>> = createFlow(__db, false, arrayOf("network_connections")) { _connection ->
    val _stmt: SQLiteStatement = _connection.prepare("SELECT * FROM network_connections ORDER BY id")
    try {
      // Columns are found by name, so the order of SELECT * need not match the constructor; a
      // column that is absent throws.
      val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
      val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
      val _columnIndexOfProtocol: Int = getColumnIndexOrThrow(_stmt, "protocol")
      val _columnIndexOfHost: Int = getColumnIndexOrThrow(_stmt, "host")
      val _columnIndexOfPort: Int = getColumnIndexOrThrow(_stmt, "port")
      val _columnIndexOfUsername: Int = getColumnIndexOrThrow(_stmt, "username")
      val _columnIndexOfPassword: Int = getColumnIndexOrThrow(_stmt, "password")
      val _columnIndexOfPath: Int = getColumnIndexOrThrow(_stmt, "path")
      val _columnIndexOfIsAnonymous: Int = getColumnIndexOrThrow(_stmt, "isAnonymous")
      val _columnIndexOfLastConnected: Int = getColumnIndexOrThrow(_stmt, "lastConnected")
      val _columnIndexOfAutoConnect: Int = getColumnIndexOrThrow(_stmt, "autoConnect")
      val _columnIndexOfUseHttps: Int = getColumnIndexOrThrow(_stmt, "useHttps")
      val _result: MutableList<NetworkConnection> = mutableListOf()
      while (_stmt.step()) {
        // The arguments are positional and must follow NetworkConnection's parameter order.
        // NetworkProtocol.valueOf throws if a stored name matches no enum constant, which fails
        // the whole emission.
        _result.add(
          NetworkConnection(
            _stmt.getLong(_columnIndexOfId),
            _stmt.getText(_columnIndexOfName),
            NetworkProtocol.valueOf(_stmt.getText(_columnIndexOfProtocol)),
            _stmt.getText(_columnIndexOfHost),
            _stmt.getLong(_columnIndexOfPort).toInt(),
            _stmt.getText(_columnIndexOfUsername),
            _stmt.getText(_columnIndexOfPassword),
            _stmt.getText(_columnIndexOfPath),
            _stmt.getLong(_columnIndexOfIsAnonymous) != 0L,
            _stmt.getLong(_columnIndexOfLastConnected),
            _stmt.getLong(_columnIndexOfAutoConnect) != 0L,
            _stmt.getLong(_columnIndexOfUseHttps) != 0L,
          ),
        )
      }
      _result
    } finally {
      // Closing in finally releases the statement even when a lookup or valueOf throws.
      _stmt.close()
    }
  }

  /**
   * The flags mean not read-only and inside a transaction. The new rowid comes back from
   * insertAndReturnId.
   */
  public override suspend fun insert(connection: NetworkConnection): Long = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfNetworkConnection.insertAndReturnId(_connection, connection)
  }

  public override suspend fun update(connection: NetworkConnection) {
    // handle runs the UPDATE for this single entity, so an id with no matching row changes
    // nothing.
    performSuspending(__db, false, true) { _connection ->
      __updateAdapterOfNetworkConnection.handle(_connection, connection)
    }
  }

  public override suspend fun delete(connection: NetworkConnection) {
    performSuspending(__db, false, true) { _connection ->
      __deleteAdapterOfNetworkConnection.handle(_connection, connection)
    }
  }
}
