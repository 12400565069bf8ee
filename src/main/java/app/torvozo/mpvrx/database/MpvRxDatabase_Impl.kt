/*
 * Describes a Room SQLite database at schema version 9 with six tables: playback state, recently
 * played items, a video metadata cache, network connections, playlists and playlist items. Room
 * calls createOpenDelegate to get the object that creates, drops, opens, migrates and validates
 * the schema. It calls createInvalidationTracker to get the tracker that watches those same six
 * tables. The public DAO accessors hand out one lazily built DAO per type, each bound to this
 * database instance. onOpen must enable foreign keys on every connection, or the cascade from
 * playlists to their items never fires.
 */
package app.torvozo.mpvrx.database

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.TableInfo.Column
import androidx.room.util.TableInfo.ForeignKey
import androidx.room.util.TableInfo.Index
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import app.torvozo.mpvrx.database.dao.NetworkConnectionDao_Impl
import app.torvozo.mpvrx.database.dao.PlaybackStateDao_Impl
import app.torvozo.mpvrx.database.dao.PlaylistDao_Impl
import app.torvozo.mpvrx.database.dao.RecentlyPlayedDao_Impl
import app.torvozo.mpvrx.database.dao.VideoMetadataDao_Impl
import kotlin.reflect.KClass

/**
 * Concrete MpvRxDatabase that Room instantiates. Every table name it uses appears in the CREATE
 * statements, the validation checks and the invalidation tracker, so a rename has to be made in
 * all of those places together.
 */
@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST")
public class MpvRxDatabase_Impl : MpvRxDatabase() {
  /**
   * Each DAO is built on first access and reused afterwards. Kotlin's default lazy is
   * synchronized, so concurrent callers still get a single instance per database, and it receives
   * this database as its owner.
   */
  private val _playbackStateDao: Lazy<PlaybackStateDao_Impl> = lazy {
    PlaybackStateDao_Impl(this)
  }

  private val _recentlyPlayedDao: Lazy<RecentlyPlayedDao_Impl> = lazy {
    RecentlyPlayedDao_Impl(this)
  }

  private val _videoMetadataDao: Lazy<VideoMetadataDao_Impl> = lazy {
    VideoMetadataDao_Impl(this)
  }

  private val _networkConnectionDao: Lazy<NetworkConnectionDao_Impl> = lazy {
    NetworkConnectionDao_Impl(this)
  }

  /**
   * Same pattern as the other DAO holders: nothing is constructed until playlistDao is first
   * called.
   */
  private val _playlistDao: Lazy<PlaylistDao_Impl> = lazy {
    PlaylistDao_Impl(this)
  }

  /**
   * Room asks for this delegate when it opens the database file. The delegate's callbacks run
   * inside Room's open sequence: create or migrate, then validate, then open.
   */
  protected override fun createOpenDelegate(): RoomOpenDelegate {
    // The arguments are schema version 9 and two hash strings. The first hash is the same string
    // that createAllTables writes into room_master_table, so if a schema change updates one, it
    // must update the other.
    val _openDelegate: RoomOpenDelegate = object : RoomOpenDelegate(9, "2bac2c165d32f7d54e5b9eaa6b36fce3", "63e23bd1df4119b1cfa2e6396a850ce8") {
      // Builds the whole schema on a fresh file. Every statement uses IF NOT EXISTS, so running it
      // against a file that already has some of these tables skips those tables instead of
      // failing.
      public override fun createAllTables(connection: SQLiteConnection) {
        // mediaTitle is the primary key, so playback state is stored as at most one row per title
        // string. Two media with the same title share a row.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `PlaybackStateEntity` (`mediaTitle` TEXT NOT NULL, `lastPosition` INTEGER NOT NULL, `playbackSpeed` REAL NOT NULL, `videoZoom` REAL NOT NULL, `sid` INTEGER NOT NULL, `secondarySid` INTEGER NOT NULL, `subDelay` INTEGER NOT NULL, `subSpeed` REAL NOT NULL, `aid` INTEGER NOT NULL, `audioDelay` INTEGER NOT NULL, `timeRemaining` INTEGER NOT NULL, `externalSubtitles` TEXT NOT NULL, `hasBeenWatched` INTEGER NOT NULL, PRIMARY KEY(`mediaTitle`))")
        // playlistId is nullable and has no foreign key here, so deleting a playlist leaves its
        // recently played rows in place, still holding the old id.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `RecentlyPlayedEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `filePath` TEXT NOT NULL, `fileName` TEXT NOT NULL, `videoTitle` TEXT, `duration` INTEGER NOT NULL, `fileSize` INTEGER NOT NULL, `width` INTEGER NOT NULL, `height` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, `launchSource` TEXT, `playlistId` INTEGER)")
        // Keyed by path, so the cache holds at most one metadata row per path. The cache is
        // refreshed by replacing or updating that row.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `video_metadata_cache` (`path` TEXT NOT NULL, `size` INTEGER NOT NULL, `dateModified` INTEGER NOT NULL, `duration` INTEGER NOT NULL, `width` INTEGER NOT NULL, `height` INTEGER NOT NULL, `fps` REAL NOT NULL, `hasEmbeddedSubtitles` INTEGER NOT NULL, `subtitleCodec` TEXT NOT NULL, `lastScanned` INTEGER NOT NULL, PRIMARY KEY(`path`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `network_connections` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `protocol` TEXT NOT NULL, `host` TEXT NOT NULL, `port` INTEGER NOT NULL, `username` TEXT NOT NULL, `password` TEXT NOT NULL, `path` TEXT NOT NULL, `isAnonymous` INTEGER NOT NULL, `lastConnected` INTEGER NOT NULL, `autoConnect` INTEGER NOT NULL, `useHttps` INTEGER NOT NULL)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `PlaylistEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `createdAt` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, `m3uSourceUrl` TEXT, `isM3uPlaylist` INTEGER NOT NULL, `userAgent` TEXT)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `PlaylistItemEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `playlistId` INTEGER NOT NULL, `filePath` TEXT NOT NULL, `fileName` TEXT NOT NULL, `position` INTEGER NOT NULL, `addedAt` INTEGER NOT NULL, `lastPlayedAt` INTEGER NOT NULL, `playCount` INTEGER NOT NULL, `lastPosition` INTEGER NOT NULL, `tvgId` TEXT, `tvgLogo` TEXT, `groupTitle` TEXT, `licenseType` TEXT, `licenseKey` TEXT, `userAgent` TEXT, `isFavorite` INTEGER NOT NULL, FOREIGN KEY(`playlistId`) REFERENCES `PlaylistEntity`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        // These two indexes must also appear in the Index set built in onValidateSchema. Otherwise
        // validation fails on the next open.
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_PlaylistItemEntity_playlistId` ON `PlaylistItemEntity` (`playlistId`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_PlaylistItemEntity_isFavorite` ON `PlaylistItemEntity` (`isFavorite`)")
        // Room keeps its identity record in this table. The single row with id 42 holds the hash
        // string, and INSERT OR REPLACE means a rerun overwrites that row instead of adding a
        // duplicate.
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '2bac2c165d32f7d54e5b9eaa6b36fce3')")
      }

      // Drops the six data tables but leaves room_master_table alone, so the identity row survives
      // until createAllTables rewrites it.
      public override fun dropAllTables(connection: SQLiteConnection) {
        connection.execSQL("DROP TABLE IF EXISTS `PlaybackStateEntity`")
        connection.execSQL("DROP TABLE IF EXISTS `RecentlyPlayedEntity`")
        connection.execSQL("DROP TABLE IF EXISTS `video_metadata_cache`")
        connection.execSQL("DROP TABLE IF EXISTS `network_connections`")
        connection.execSQL("DROP TABLE IF EXISTS `PlaylistEntity`")
        connection.execSQL("DROP TABLE IF EXISTS `PlaylistItemEntity`")
      }

      // Nothing extra happens on first creation: no seed rows are inserted.
      public override fun onCreate(connection: SQLiteConnection) {
      }

      public override fun onOpen(connection: SQLiteConnection) {
        connection.execSQL("PRAGMA foreign_keys = ON")
        internalInitInvalidationTracker(connection)
      }

      // Runs before any migration step. It reads every trigger name from sqlite_master and drops
      // only the ones with the room_fts_content_sync_ prefix. Any other trigger stays in place.
      public override fun onPreMigrate(connection: SQLiteConnection) {
        // Drop leftover FTS content sync triggers before migrating
        val triggers: List<String> = buildList {
          // use closes the statement before the loop below issues any DROP, so the schema is never
          // changed while this query over sqlite_master is still open. With no triggers, the list
          // is empty and nothing is dropped.
          connection.prepare("SELECT name FROM sqlite_master WHERE type = 'trigger'").use { statement ->
            while (statement.step()) {
              // Column 0 is the trigger name selected by the query.
              add(statement.getText(0))
            }
          }
        }
        for (trigger in triggers) {
          // The match is a plain prefix test, so a trigger named, for example,
          // room_fts_content_sync_x_BEFORE_UPDATE is dropped. A user trigger without that prefix
          // is kept.
          if (trigger.startsWith("room_fts_content_sync_")) {
            connection.execSQL("DROP TRIGGER IF EXISTS $trigger")
          }
        }
      }

      // No work is done after migrations finish.
      public override fun onPostMigrate(connection: SQLiteConnection) {
      }

      // Checks that the file on disk matches what the DAOs expect. For each table in turn it
      // builds the expected TableInfo from columns, foreign keys and indexes, reads the real one
      // with TableInfo.read and compares them. It returns at the first mismatch, with an
      // Expected/Found message, so later tables are not checked once one fails.
      public override fun onValidateSchema(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult {
        val _columnsPlaybackStateEntity: MutableMap<String, Column> = mutableMapOf()
        // The Column arguments are name, SQL type, not-null flag, primary key position, default
        // value and origin. Position 1 marks mediaTitle as the sole key column, and 0 on the
        // others means they are not part of the key.
        _columnsPlaybackStateEntity.put("mediaTitle", Column("mediaTitle", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlaybackStateEntity.put("lastPosition", Column("lastPosition", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlaybackStateEntity.put("playbackSpeed", Column("playbackSpeed", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlaybackStateEntity.put("videoZoom", Column("videoZoom", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlaybackStateEntity.put("sid", Column("sid", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlaybackStateEntity.put("secondarySid", Column("secondarySid", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlaybackStateEntity.put("subDelay", Column("subDelay", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlaybackStateEntity.put("subSpeed", Column("subSpeed", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlaybackStateEntity.put("aid", Column("aid", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlaybackStateEntity.put("audioDelay", Column("audioDelay", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlaybackStateEntity.put("timeRemaining", Column("timeRemaining", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlaybackStateEntity.put("externalSubtitles", Column("externalSubtitles", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlaybackStateEntity.put("hasBeenWatched", Column("hasBeenWatched", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // PlaybackStateEntity has no foreign keys or indexes, so empty sets are expected. An index
        // added to the real table would make validation fail.
        val _foreignKeysPlaybackStateEntity: MutableSet<ForeignKey> = mutableSetOf()
        val _indicesPlaybackStateEntity: MutableSet<Index> = mutableSetOf()
        val _infoPlaybackStateEntity: TableInfo = TableInfo("PlaybackStateEntity", _columnsPlaybackStateEntity, _foreignKeysPlaybackStateEntity, _indicesPlaybackStateEntity)
        val _existingPlaybackStateEntity: TableInfo = TableInfo.read(connection, "PlaybackStateEntity")
        // TableInfo equality compares table name, columns, foreign keys and indices. Any added,
        // removed or retyped column gives false here.
        if (!_infoPlaybackStateEntity.equals(_existingPlaybackStateEntity)) {
          return RoomOpenDelegate.ValidationResult(
            false,
            "PlaybackStateEntity(app.torvozo.mpvrx.database.entities.PlaybackStateEntity).\n Expected:\n$_infoPlaybackStateEntity\n Found:\n$_existingPlaybackStateEntity",
          )
        }
        // The not-null flags must match the CREATE statement exactly. videoTitle, launchSource and
        // playlistId are false here because their columns lack NOT NULL.
        val _columnsRecentlyPlayedEntity: MutableMap<String, Column> = mutableMapOf()
        _columnsRecentlyPlayedEntity.put("id", Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsRecentlyPlayedEntity.put("filePath", Column("filePath", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsRecentlyPlayedEntity.put("fileName", Column("fileName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsRecentlyPlayedEntity.put("videoTitle", Column("videoTitle", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsRecentlyPlayedEntity.put("duration", Column("duration", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsRecentlyPlayedEntity.put("fileSize", Column("fileSize", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsRecentlyPlayedEntity.put("width", Column("width", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsRecentlyPlayedEntity.put("height", Column("height", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsRecentlyPlayedEntity.put("timestamp", Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsRecentlyPlayedEntity.put("launchSource", Column("launchSource", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // playlistId is nullable and the foreign key set below stays empty, which matches the
        // table having no REFERENCES clause.
        _columnsRecentlyPlayedEntity.put("playlistId", Column("playlistId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysRecentlyPlayedEntity: MutableSet<ForeignKey> = mutableSetOf()
        val _indicesRecentlyPlayedEntity: MutableSet<Index> = mutableSetOf()
        val _infoRecentlyPlayedEntity: TableInfo = TableInfo("RecentlyPlayedEntity", _columnsRecentlyPlayedEntity, _foreignKeysRecentlyPlayedEntity, _indicesRecentlyPlayedEntity)
        val _existingRecentlyPlayedEntity: TableInfo = TableInfo.read(connection, "RecentlyPlayedEntity")
        if (!_infoRecentlyPlayedEntity.equals(_existingRecentlyPlayedEntity)) {
          return RoomOpenDelegate.ValidationResult(
            false,
            "RecentlyPlayedEntity(app.torvozo.mpvrx.database.entities.RecentlyPlayedEntity).\n Expected:\n$_infoRecentlyPlayedEntity\n Found:\n$_existingRecentlyPlayedEntity",
          )
        }
        val _columnsVideoMetadataEntity: MutableMap<String, Column> = mutableMapOf()
        _columnsVideoMetadataEntity.put("path", Column("path", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsVideoMetadataEntity.put("size", Column("size", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsVideoMetadataEntity.put("dateModified", Column("dateModified", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsVideoMetadataEntity.put("duration", Column("duration", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsVideoMetadataEntity.put("width", Column("width", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsVideoMetadataEntity.put("height", Column("height", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsVideoMetadataEntity.put("fps", Column("fps", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsVideoMetadataEntity.put("hasEmbeddedSubtitles", Column("hasEmbeddedSubtitles", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsVideoMetadataEntity.put("subtitleCodec", Column("subtitleCodec", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsVideoMetadataEntity.put("lastScanned", Column("lastScanned", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysVideoMetadataEntity: MutableSet<ForeignKey> = mutableSetOf()
        val _indicesVideoMetadataEntity: MutableSet<Index> = mutableSetOf()
        // The table name video_metadata_cache differs from the entity class named in the error
        // message. Both the create and the read use the table name.
        val _infoVideoMetadataEntity: TableInfo = TableInfo("video_metadata_cache", _columnsVideoMetadataEntity, _foreignKeysVideoMetadataEntity, _indicesVideoMetadataEntity)
        val _existingVideoMetadataEntity: TableInfo = TableInfo.read(connection, "video_metadata_cache")
        if (!_infoVideoMetadataEntity.equals(_existingVideoMetadataEntity)) {
          return RoomOpenDelegate.ValidationResult(
            false,
            "video_metadata_cache(app.torvozo.mpvrx.database.entities.VideoMetadataEntity).\n Expected:\n$_infoVideoMetadataEntity\n Found:\n$_existingVideoMetadataEntity",
          )
        }
        // The error text below names a class in the domain.network package, not the entities
        // package used by the other tables.
        val _columnsNetworkConnection: MutableMap<String, Column> = mutableMapOf()
        _columnsNetworkConnection.put("id", Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsNetworkConnection.put("name", Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsNetworkConnection.put("protocol", Column("protocol", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsNetworkConnection.put("host", Column("host", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsNetworkConnection.put("port", Column("port", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsNetworkConnection.put("username", Column("username", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // Stored as a non-null TEXT column like the other string fields, so an empty string is
        // required when there is no value.
        _columnsNetworkConnection.put("password", Column("password", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsNetworkConnection.put("path", Column("path", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsNetworkConnection.put("isAnonymous", Column("isAnonymous", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsNetworkConnection.put("lastConnected", Column("lastConnected", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsNetworkConnection.put("autoConnect", Column("autoConnect", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsNetworkConnection.put("useHttps", Column("useHttps", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysNetworkConnection: MutableSet<ForeignKey> = mutableSetOf()
        val _indicesNetworkConnection: MutableSet<Index> = mutableSetOf()
        val _infoNetworkConnection: TableInfo = TableInfo("network_connections", _columnsNetworkConnection, _foreignKeysNetworkConnection, _indicesNetworkConnection)
        val _existingNetworkConnection: TableInfo = TableInfo.read(connection, "network_connections")
        if (!_infoNetworkConnection.equals(_existingNetworkConnection)) {
          return RoomOpenDelegate.ValidationResult(
            false,
            "network_connections(app.torvozo.mpvrx.domain.network.NetworkConnection).\n Expected:\n$_infoNetworkConnection\n Found:\n$_existingNetworkConnection",
          )
        }
        // Only id is a key column. m3uSourceUrl and userAgent are nullable, matching their
        // unconstrained TEXT declarations.
        val _columnsPlaylistEntity: MutableMap<String, Column> = mutableMapOf()
        _columnsPlaylistEntity.put("id", Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlaylistEntity.put("name", Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlaylistEntity.put("createdAt", Column("createdAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlaylistEntity.put("updatedAt", Column("updatedAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlaylistEntity.put("m3uSourceUrl", Column("m3uSourceUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlaylistEntity.put("isM3uPlaylist", Column("isM3uPlaylist", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlaylistEntity.put("userAgent", Column("userAgent", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysPlaylistEntity: MutableSet<ForeignKey> = mutableSetOf()
        val _indicesPlaylistEntity: MutableSet<Index> = mutableSetOf()
        val _infoPlaylistEntity: TableInfo = TableInfo("PlaylistEntity", _columnsPlaylistEntity, _foreignKeysPlaylistEntity, _indicesPlaylistEntity)
        val _existingPlaylistEntity: TableInfo = TableInfo.read(connection, "PlaylistEntity")
        if (!_infoPlaylistEntity.equals(_existingPlaylistEntity)) {
          return RoomOpenDelegate.ValidationResult(
            false,
            "PlaylistEntity(app.torvozo.mpvrx.database.entities.PlaylistEntity).\n Expected:\n$_infoPlaylistEntity\n Found:\n$_existingPlaylistEntity",
          )
        }
        // This is the one table with a foreign key and indexes, so all three sets are filled in
        // before comparing.
        val _columnsPlaylistItemEntity: MutableMap<String, Column> = mutableMapOf()
        _columnsPlaylistItemEntity.put("id", Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlaylistItemEntity.put("playlistId", Column("playlistId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlaylistItemEntity.put("filePath", Column("filePath", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlaylistItemEntity.put("fileName", Column("fileName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlaylistItemEntity.put("position", Column("position", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlaylistItemEntity.put("addedAt", Column("addedAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlaylistItemEntity.put("lastPlayedAt", Column("lastPlayedAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlaylistItemEntity.put("playCount", Column("playCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlaylistItemEntity.put("lastPosition", Column("lastPosition", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlaylistItemEntity.put("tvgId", Column("tvgId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlaylistItemEntity.put("tvgLogo", Column("tvgLogo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlaylistItemEntity.put("groupTitle", Column("groupTitle", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlaylistItemEntity.put("licenseType", Column("licenseType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlaylistItemEntity.put("licenseKey", Column("licenseKey", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlaylistItemEntity.put("userAgent", Column("userAgent", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlaylistItemEntity.put("isFavorite", Column("isFavorite", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysPlaylistItemEntity: MutableSet<ForeignKey> = mutableSetOf()
        // ForeignKey arguments are the referenced table, on-delete action, on-update action, local
        // columns and referenced columns. They must mirror CASCADE and NO ACTION in the CREATE
        // statement.
        _foreignKeysPlaylistItemEntity.add(ForeignKey("PlaylistEntity", "CASCADE", "NO ACTION", listOf("playlistId"), listOf("id")))
        val _indicesPlaylistItemEntity: MutableSet<Index> = mutableSetOf()
        // Index arguments are the index name, a uniqueness flag (false here, so duplicate
        // playlistId values are allowed) and the column list with ascending order.
        _indicesPlaylistItemEntity.add(Index("index_PlaylistItemEntity_playlistId", false, listOf("playlistId"), listOf("ASC")))
        _indicesPlaylistItemEntity.add(Index("index_PlaylistItemEntity_isFavorite", false, listOf("isFavorite"), listOf("ASC")))
        val _infoPlaylistItemEntity: TableInfo = TableInfo("PlaylistItemEntity", _columnsPlaylistItemEntity, _foreignKeysPlaylistItemEntity, _indicesPlaylistItemEntity)
        val _existingPlaylistItemEntity: TableInfo = TableInfo.read(connection, "PlaylistItemEntity")
        if (!_infoPlaylistItemEntity.equals(_existingPlaylistItemEntity)) {
          return RoomOpenDelegate.ValidationResult(
            false,
            "PlaylistItemEntity(app.torvozo.mpvrx.database.entities.PlaylistItemEntity).\n Expected:\n$_infoPlaylistItemEntity\n Found:\n$_existingPlaylistItemEntity",
          )
        }
        // Reached only when all six tables compared equal. A null message marks success.
        return RoomOpenDelegate.ValidationResult(true, null)
      }
    }
    return _openDelegate
  }

  /**
   * An empty shadow table map means no FTS tables are tracked, and an empty view map means no
   * views. The six names are the tables whose writes notify observers, so a new table has to be
   * added here to trigger refreshes.
   */
  protected override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "PlaybackStateEntity", "RecentlyPlayedEntity", "video_metadata_cache", "network_connections", "PlaylistEntity", "PlaylistItemEntity")
  }

  /**
   * Maps each DAO class to the converter classes it needs. Every list is empty, so Room does not
   * need any type converter instance for these DAOs.
   */
  protected override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
    _typeConvertersMap.put(PlaybackStateDao_Impl::class, emptyList())
    _typeConvertersMap.put(RecentlyPlayedDao_Impl::class, emptyList())
    _typeConvertersMap.put(VideoMetadataDao_Impl::class, emptyList())
    _typeConvertersMap.put(NetworkConnectionDao_Impl::class, emptyList())
    _typeConvertersMap.put(PlaylistDao_Impl::class, emptyList())
    return _typeConvertersMap
  }

  /**
   * Returns an empty set: no AutoMigrationSpec classes have to be supplied when building the
   * database.
   */
  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
    return _autoMigrationSpecsSet
  }

  /**
   * Always returns an empty list whatever specs are passed, so Room gets no automatic migrations
   * from here.
   */
  public override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    return _autoMigrations
  }

  /**
   * Despite its name, videoDataDao returns the playback state DAO, and the same instance on every
   * call.
   */
  public override fun videoDataDao(): PlaybackStateDao_Impl = _playbackStateDao.value

  /**
   * Returns the single cached recently played DAO, building it on the first call.
   */
  public override fun recentlyPlayedDao(): RecentlyPlayedDao_Impl = _recentlyPlayedDao.value

  /**
   * Returns the single cached DAO bound to this database for the video_metadata_cache table.
   */
  public override fun videoMetadataDao(): VideoMetadataDao_Impl = _videoMetadataDao.value

  /**
   * Returns the single cached network connection DAO, bound to this database on its first use.
   */
  public override fun networkConnectionDao(): NetworkConnectionDao_Impl = _networkConnectionDao.value

  /**
   * Returns the single cached playlist DAO, created on the first call and then reused.
   */
  public override fun playlistDao(): PlaylistDao_Impl = _playlistDao.value
}
