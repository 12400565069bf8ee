/*
 * Implements PlaylistDao over a RoomDatabase, storing playlists and their items in the
 * PlaylistEntity and PlaylistItemEntity tables. Writes go through adapters that bind entity fields
 * to positional SQL parameters, and performSuspending runs them as writable calls inside a
 * transaction. List and value reads run read-only without a transaction, while Flow-returning
 * reads use createFlow, which re-runs the query each time a named table changes. Many queries are
 * handed to MainActivityFunction blocks built from a playlist or item id and a number, and their
 * results are cast to the declared return type.
 */
package app.torvozo.mpvrx.database.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement

import app.torvozo.mpvrx.MainActivityFunction
import app.torvozo.mpvrx.database.entities.PlaylistEntity
import app.torvozo.mpvrx.database.entities.PlaylistItemEntity

import kotlinx.coroutines.flow.Flow

/**
 * Holds one RoomDatabase and one adapter per kind of write; every method reaches the database only
 * through __db, so all reads and writes see the same database and its change notifications.
 */
@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST")
public class PlaylistDao_Impl(
  __db: RoomDatabase,
) : PlaylistDao {
  internal val __db: RoomDatabase

  private val __insertAdapterOfPlaylistEntity: EntityInsertAdapter<PlaylistEntity> =
      object : EntityInsertAdapter<PlaylistEntity>() {
        // nullif(?, 0) turns an id of 0 into NULL, so a playlist built with id 0 gets an id chosen
        // by SQLite, which insertAndReturnId then reports; any nonzero id is written as given.
        // INSERT OR REPLACE deletes a row whose key conflicts and inserts the new one, so an
        // existing id has every column overwritten.
        protected override fun createQuery(): String =
            "INSERT OR REPLACE INTO `PlaylistEntity` (`id`,`name`,`createdAt`,`updatedAt`,`m3uSourceUrl`,`isM3uPlaylist`,`userAgent`) VALUES (nullif(?, 0),?,?,?,?,?,?)"

        // Parameter indices follow the column list in createQuery: 1 id, 2 name, 3 createdAt, 4
        // updatedAt, 5 m3uSourceUrl, 6 isM3uPlaylist, 7 userAgent. Changing one side without the
        // other writes values into the wrong columns.
        protected override fun bind(statement: SQLiteStatement, entity: PlaylistEntity) {
          statement.bindLong(1, entity.id.toLong())
          statement.bindText(2, entity.name)
          statement.bindLong(3, entity.createdAt)
          statement.bindLong(4, entity.updatedAt)
          // Nullable text must go through bindNull, since bindText takes a non-null String; a null
          // URL is stored as SQL NULL, not as empty text.
          val _tmpM3uSourceUrl: String? = entity.m3uSourceUrl
          if (_tmpM3uSourceUrl == null) {
            statement.bindNull(5)
          } else {
            statement.bindText(5, _tmpM3uSourceUrl)
          }
          // Booleans are stored as integers, true as 1 and false as 0; getAllPlaylists reads any
          // nonzero value back as true.
          val _tmp: Int = if (entity.isM3uPlaylist) 1 else 0
          statement.bindLong(6, _tmp.toLong())
          val _tmpUserAgent: String? = entity.userAgent
          if (_tmpUserAgent == null) {
            statement.bindNull(7)
          } else {
            statement.bindText(7, _tmpUserAgent)
          }
        }
      }

  private val __insertAdapterOfPlaylistItemEntity: EntityInsertAdapter<PlaylistItemEntity> =
      object : EntityInsertAdapter<PlaylistItemEntity>() {
        // Same replace-on-conflict upsert for items, with 16 parameters; an id of 0 again becomes
        // NULL through nullif.
        protected override fun createQuery(): String =
            "INSERT OR REPLACE INTO `PlaylistItemEntity` (`id`,`playlistId`,`filePath`,`fileName`,`position`,`addedAt`,`lastPlayedAt`,`playCount`,`lastPosition`,`tvgId`,`tvgLogo`,`groupTitle`,`licenseType`,`licenseKey`,`userAgent`,`isFavorite`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

        // Indices 1 to 16 line up with the createQuery column order from id through isFavorite.
        // playlistId is written as a plain value, so the playlist an item belongs to comes from
        // this field alone.
        protected override fun bind(statement: SQLiteStatement, entity: PlaylistItemEntity) {
          statement.bindLong(1, entity.id.toLong())
          statement.bindLong(2, entity.playlistId.toLong())
          statement.bindText(3, entity.filePath)
          statement.bindText(4, entity.fileName)
          statement.bindLong(5, entity.position.toLong())
          statement.bindLong(6, entity.addedAt)
          statement.bindLong(7, entity.lastPlayedAt)
          statement.bindLong(8, entity.playCount.toLong())
          statement.bindLong(9, entity.lastPosition)
          // Indices 10 to 15 are all optional text and follow the same null-to-bindNull rule.
          val _tmpTvgId: String? = entity.tvgId
          if (_tmpTvgId == null) {
            statement.bindNull(10)
          } else {
            statement.bindText(10, _tmpTvgId)
          }
          val _tmpTvgLogo: String? = entity.tvgLogo
          if (_tmpTvgLogo == null) {
            statement.bindNull(11)
          } else {
            statement.bindText(11, _tmpTvgLogo)
          }
          val _tmpGroupTitle: String? = entity.groupTitle
          if (_tmpGroupTitle == null) {
            statement.bindNull(12)
          } else {
            statement.bindText(12, _tmpGroupTitle)
          }
          val _tmpLicenseType: String? = entity.licenseType
          if (_tmpLicenseType == null) {
            statement.bindNull(13)
          } else {
            statement.bindText(13, _tmpLicenseType)
          }
          val _tmpLicenseKey: String? = entity.licenseKey
          if (_tmpLicenseKey == null) {
            statement.bindNull(14)
          } else {
            statement.bindText(14, _tmpLicenseKey)
          }
          val _tmpUserAgent: String? = entity.userAgent
          if (_tmpUserAgent == null) {
            statement.bindNull(15)
          } else {
            statement.bindText(15, _tmpUserAgent)
          }
          // isFavorite is stored at index 16 as 1 or 0.
          val _tmp: Int = if (entity.isFavorite) 1 else 0
          statement.bindLong(16, _tmp.toLong())
        }
      }

  /**
   * Deletes by primary key only; other fields of the passed entity are ignored, and an id with no
   * matching row deletes nothing without error.
   */
  private val __deleteAdapterOfPlaylistEntity: EntityDeleteOrUpdateAdapter<PlaylistEntity> =
      object : EntityDeleteOrUpdateAdapter<PlaylistEntity>() {
        protected override fun createQuery(): String = "DELETE FROM `PlaylistEntity` WHERE `id` = ?"

        protected override fun bind(statement: SQLiteStatement, entity: PlaylistEntity) {
          statement.bindLong(1, entity.id.toLong())
        }
      }

  /**
   * Same id-only delete for items; deletePlaylistItems applies it once per entity in the list.
   */
  private val __deleteAdapterOfPlaylistItemEntity: EntityDeleteOrUpdateAdapter<PlaylistItemEntity> =
      object : EntityDeleteOrUpdateAdapter<PlaylistItemEntity>() {
        protected override fun createQuery(): String = "DELETE FROM `PlaylistItemEntity` WHERE `id` = ?"

        protected override fun bind(statement: SQLiteStatement, entity: PlaylistItemEntity) {
          statement.bindLong(1, entity.id.toLong())
        }
      }

  private val __updateAdapterOfPlaylistEntity: EntityDeleteOrUpdateAdapter<PlaylistEntity> =
      object : EntityDeleteOrUpdateAdapter<PlaylistEntity>() {
        // UPDATE OR ABORT stops and rolls back this statement on a constraint conflict instead of
        // replacing another row; an id with no row updates zero rows.
        protected override fun createQuery(): String = "UPDATE OR ABORT `PlaylistEntity` SET `id` = ?,`name` = ?,`createdAt` = ?,`updatedAt` = ?,`m3uSourceUrl` = ?,`isM3uPlaylist` = ?,`userAgent` = ? WHERE `id` = ?"

        protected override fun bind(statement: SQLiteStatement, entity: PlaylistEntity) {
          // The id is bound twice, at 1 as the new value and at 8 in the WHERE clause, so the row
          // keeps its id while the other six columns are overwritten. Example: a playlist with id
          // 5 binds 5 at both places.
          val _tmpId: Long = entity.id.toLong()
          statement.bindLong(1, _tmpId)
          statement.bindText(2, entity.name)
          statement.bindLong(3, entity.createdAt)
          statement.bindLong(4, entity.updatedAt)
          val _tmpM3uSourceUrl: String? = entity.m3uSourceUrl
          if (_tmpM3uSourceUrl == null) {
            statement.bindNull(5)
          } else {
            statement.bindText(5, _tmpM3uSourceUrl)
          }
          val _tmp: Int = if (entity.isM3uPlaylist) 1 else 0
          statement.bindLong(6, _tmp.toLong())
          val _tmpUserAgent: String? = entity.userAgent
          if (_tmpUserAgent == null) {
            statement.bindNull(7)
          } else {
            statement.bindText(7, _tmpUserAgent)
          }
          statement.bindLong(8, _tmpId)
        }
      }

  init {
    this.__db = __db
  }

  /**
   * Runs as a writable call in a transaction and returns the row id SQLite gives the inserted row,
   * which is the new id when the playlist's id was 0.
   */
  public override suspend fun insertPlaylist(playlist: PlaylistEntity): Long = performSuspending(__db, false, true) { _connection ->
    val _result: Long = __insertAdapterOfPlaylistEntity.insertAndReturnId(_connection, playlist)
    _result
  }

  /**
   * Every item goes through the same adapter inside one transaction, so either all are written or,
   * on failure, none; an empty list changes nothing.
   */
  public override suspend fun insertPlaylistItems(items: List<PlaylistItemEntity>) {
    performSuspending(__db, false, true) { _connection ->
      __insertAdapterOfPlaylistItemEntity.insert(_connection, items)
    }
  }

  public override suspend fun deletePlaylist(playlist: PlaylistEntity) {
    performSuspending(__db, false, true) { _connection ->
      __deleteAdapterOfPlaylistEntity.handle(_connection, playlist)
    }
  }

  /**
   * Overwrites the stored row whose id matches the entity's id, inside a writable transaction.
   */
  public override suspend fun updatePlaylist(playlist: PlaylistEntity) {
    performSuspending(__db, false, true) { _connection ->
      __updateAdapterOfPlaylistEntity.handle(_connection, playlist)
    }
  }

  /**
   * performInTransactionSuspending wraps the whole loop in one transaction, so the per-item
   * updates in reorderPlaylistItemsSuspendImpl join it and a failure partway leaves all positions
   * as they were.
   */
  public override suspend fun reorderPlaylistItems(playlistId: Int, newOrder: List<Int>) {
    performInTransactionSuspending(__db) {
      reorderPlaylistItemsSuspendImpl(playlistId, newOrder)
    }
  }

  /**
   * Records a play: sets lastPlayedAt, adds one to playCount and resets lastPosition to 0 for rows
   * matching both playlistId and filePath. Example: playCount 3 becomes 4. If nothing matches,
   * nothing changes.
   */
  public override suspend fun updatePlaylistItemLastPlayed(filePath: String, playlistId: Int, lastPlayedAt: Long) {
    performSuspending(__db, false, true) { _connection ->
      val _sql: String = "\n    UPDATE PlaylistItemEntity \n    SET lastPlayedAt = ?, playCount = playCount + 1, lastPosition = ?\n    WHERE playlistId = ? AND filePath = ?\n    "
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      // The statement is closed in finally so it is released even when binding or step throws.
      try {
        _stmt.bindLong(1, lastPlayedAt)
        _stmt.bindLong(2, 0L)
        _stmt.bindLong(3, playlistId.toLong())
        _stmt.bindText(4, filePath)
        // step runs the UPDATE once; an UPDATE yields no rows, so its return value is not used.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * handleMultiple runs the id delete once per item within one transaction; ids with no row are
   * skipped silently.
   */
  public override suspend fun deletePlaylistItems(items: List<PlaylistItemEntity>) {
    performSuspending(__db, false, true) { _connection ->
      __deleteAdapterOfPlaylistItemEntity.handleMultiple(_connection, items)
    }
  }

  /**
   * createFlow watches PlaylistEntity and re-runs the query after each change to that table,
   * emitting a fresh list ordered by id; an empty table emits an empty list.
   */
  public override fun getAllPlaylists(): Flow<List<PlaylistEntity>> = createFlow(__db, false, arrayOf("PlaylistEntity")) { _connection ->
    val _stmt: SQLiteStatement = _connection.prepare("SELECT * FROM PlaylistEntity ORDER BY id")
    try {
      // Column positions are looked up by name once before the loop; getColumnIndexOrThrow throws
      // if the result lacks any of these columns.
      val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
      val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
      val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
      val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
      val _columnIndexOfM3uSourceUrl: Int = getColumnIndexOrThrow(_stmt, "m3uSourceUrl")
      val _columnIndexOfIsM3uPlaylist: Int = getColumnIndexOrThrow(_stmt, "isM3uPlaylist")
      val _columnIndexOfUserAgent: Int = getColumnIndexOrThrow(_stmt, "userAgent")
      val _result: MutableList<PlaylistEntity> = mutableListOf()
      // Each step moves to the next row until it returns false; ids are read as Long and narrowed
      // with toInt, which keeps the low 32 bits.
      while (_stmt.step()) {
        _result.add(
          PlaylistEntity(
            _stmt.getLong(_columnIndexOfId).toInt(),
            _stmt.getText(_columnIndexOfName),
            _stmt.getLong(_columnIndexOfCreatedAt),
            _stmt.getLong(_columnIndexOfUpdatedAt),
            if (_stmt.isNull(_columnIndexOfM3uSourceUrl)) null else _stmt.getText(_columnIndexOfM3uSourceUrl),
            _stmt.getLong(_columnIndexOfIsM3uPlaylist).toInt() != 0,
            if (_stmt.isNull(_columnIndexOfUserAgent)) null else _stmt.getText(_columnIndexOfUserAgent),
          ),
        )
      }
      _result
    } finally {
      _stmt.close()
    }
  }

  /**
   * The query block is MainActivityFunction built from playlistId and 4; the flow re-runs it
   * whenever PlaylistItemEntity changes, and each emission is cast to a list of items.
   */
  public override fun getPlaylistItems(playlistId: Int): Flow<List<PlaylistItemEntity>> =
      createFlow(__db, false, arrayOf("PlaylistItemEntity"), MainActivityFunction(playlistId, 4)) as Flow<List<PlaylistItemEntity>>

  /**
   * Read-only and outside a transaction, with the block built from playlistId and 11; the untyped
   * result is cast to the item list.
   */
  public override suspend fun getPlaylistItemsList(playlistId: Int): List<PlaylistItemEntity> =
      performSuspending(__db, true, false, MainActivityFunction(playlistId, 11)) as List<PlaylistItemEntity>

  public override suspend fun getFavoriteFilePaths(playlistId: Int): List<String> =
      performSuspending(__db, true, false, MainActivityFunction(playlistId, 5)) as List<String>

  /**
   * The cast is to a nullable Int, so a null result passes through unchanged.
   */
  public override suspend fun getMaxPosition(playlistId: Int): Int? =
      performSuspending(__db, true, false, MainActivityFunction(playlistId, 6)) as Int?

  public override suspend fun deleteAllItemsFromPlaylist(playlistId: Int) {
    // Runs as a write in a transaction, with the block built from playlistId and 7.
    performSuspending(__db, false, true, MainActivityFunction(playlistId, 7))
  }

  public override suspend fun toggleFavorite(itemId: Int) {
    // The argument is an item id, not a playlist id; it runs as a write in a transaction.
    performSuspending(__db, false, true, MainActivityFunction(itemId, 8))
  }

  /**
   * Re-runs on every change to PlaylistItemEntity and casts each emission to Int.
   */
  public override fun getPlaylistItemCountFlow(playlistId: Int): Flow<Int> =
      createFlow(__db, false, arrayOf("PlaylistItemEntity"), MainActivityFunction(playlistId, 9)) as Flow<Int>

  public override suspend fun getPlaylistItemCount(playlistId: Int): Int =
      performSuspending(__db, true, false, MainActivityFunction(playlistId, 12)) as Int

  /**
   * Watches PlaylistEntity rather than the item table, casting each emission to a nullable
   * PlaylistEntity.
   */
  public override fun getPlaylistByIdFlow(playlistId: Int): Flow<PlaylistEntity?> =
      createFlow(__db, false, arrayOf("PlaylistEntity"), MainActivityFunction(playlistId, 10)) as Flow<PlaylistEntity?>

  public override suspend fun getPlaylistById(playlistId: Int): PlaylistEntity? =
      performSuspending(__db, true, false, MainActivityFunction(playlistId, 14)) as PlaylistEntity?

  public override suspend fun getGroupTitles(playlistId: Int): List<String> =
      performSuspending(__db, true, false, MainActivityFunction(playlistId, 13)) as List<String>

  // Stores each item's index in newOrder as its position.
  private suspend fun reorderPlaylistItemsSuspendImpl(playlistId: Int, newOrder: List<Int>) {
    // Example: newOrder [7, 3, 9] sets item 7 to position 0, item 3 to 1 and item 9 to 2. Each
    // performSuspending call prepares and closes its own statement and would be its own
    // transaction if run alone, which is why reorderPlaylistItems wraps the loop.
    newOrder.forEachIndexed { _index, _itemId ->
      performSuspending(__db, false, true) { _connection ->
        val _sql: String = "UPDATE PlaylistItemEntity SET position = ? WHERE id = ?"
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
          // _index is zero-based, so the listed ids get contiguous positions starting at 0.
          _stmt.bindLong(1, _index.toLong())
          _stmt.bindLong(2, _itemId.toLong())
          _stmt.step()
        } finally {
          _stmt.close()
        }
      }
    }
  }
}
