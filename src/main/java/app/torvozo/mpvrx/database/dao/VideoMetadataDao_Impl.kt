package app.torvozo.mpvrx.database.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement

import app.torvozo.mpvrx.database.entities.VideoMetadataEntity
import app.torvozo.mpvrx.ui.preferences.AboutScreenLambda9

public class VideoMetadataDao_Impl(
  __db: RoomDatabase,
) : VideoMetadataDao {
  private val __db: RoomDatabase

  public val __insertAdapterOfVideoMetadataEntity: EntityInsertAdapter<VideoMetadataEntity> =
      object : EntityInsertAdapter<VideoMetadataEntity>() {
        protected override fun createQuery(): String =
            "INSERT OR REPLACE INTO `video_metadata_cache` (`path`,`size`,`dateModified`,`duration`,`width`,`height`,`fps`,`hasEmbeddedSubtitles`,`subtitleCodec`,`lastScanned`) VALUES (?,?,?,?,?,?,?,?,?,?)"

        protected override fun bind(statement: SQLiteStatement, entity: VideoMetadataEntity) {
          statement.bindText(1, entity.path)
          statement.bindLong(2, entity.size)
          statement.bindLong(3, entity.dateModified)
          statement.bindLong(4, entity.duration)
          statement.bindLong(5, entity.width.toLong())
          statement.bindLong(6, entity.height.toLong())
          statement.bindDouble(7, entity.fps.toDouble())
          statement.bindLong(8, if (entity.hasEmbeddedSubtitles) 1L else 0L)
          statement.bindText(9, entity.subtitleCodec)
          statement.bindLong(10, entity.lastScanned)
        }
      }

  init {
    this.__db = __db
  }

  public override suspend fun getMetadata(path: String, dateModified: Long, size: Long): VideoMetadataEntity? =
      performSuspending(__db, true, false, AboutScreenLambda9(dateModified, size, path)) as VideoMetadataEntity?

  public override suspend fun getMetadataByPaths(paths: List<String>): List<VideoMetadataEntity> = performSuspending(__db, true, false) { _connection ->
    // One placeholder per path, so every path is bound as a parameter.
    val _sql: String = "SELECT * FROM video_metadata_cache WHERE path IN (" + paths.joinToString(",") { "?" } + ")"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      paths.forEachIndexed { _index, _path -> _stmt.bindText(_index + 1, _path) }
      val _columnIndexOfPath: Int = getColumnIndexOrThrow(_stmt, "path")
      val _columnIndexOfSize: Int = getColumnIndexOrThrow(_stmt, "size")
      val _columnIndexOfDateModified: Int = getColumnIndexOrThrow(_stmt, "dateModified")
      val _columnIndexOfDuration: Int = getColumnIndexOrThrow(_stmt, "duration")
      val _columnIndexOfWidth: Int = getColumnIndexOrThrow(_stmt, "width")
      val _columnIndexOfHeight: Int = getColumnIndexOrThrow(_stmt, "height")
      val _columnIndexOfFps: Int = getColumnIndexOrThrow(_stmt, "fps")
      val _columnIndexOfHasEmbeddedSubtitles: Int = getColumnIndexOrThrow(_stmt, "hasEmbeddedSubtitles")
      val _columnIndexOfSubtitleCodec: Int = getColumnIndexOrThrow(_stmt, "subtitleCodec")
      val _columnIndexOfLastScanned: Int = getColumnIndexOrThrow(_stmt, "lastScanned")
      val _result: MutableList<VideoMetadataEntity> = mutableListOf()
      while (_stmt.step()) {
        _result.add(
          VideoMetadataEntity(
            _stmt.getText(_columnIndexOfPath),
            _stmt.getLong(_columnIndexOfSize),
            _stmt.getLong(_columnIndexOfDateModified),
            _stmt.getLong(_columnIndexOfDuration),
            _stmt.getLong(_columnIndexOfWidth).toInt(),
            _stmt.getLong(_columnIndexOfHeight).toInt(),
            _stmt.getDouble(_columnIndexOfFps).toFloat(),
            _stmt.getLong(_columnIndexOfHasEmbeddedSubtitles) != 0L,
            _stmt.getText(_columnIndexOfSubtitleCodec),
            _stmt.getLong(_columnIndexOfLastScanned),
          ),
        )
      }
      _result
    } finally {
      _stmt.close()
    }
  }

  public override suspend fun getAllPaths(): List<String> = performSuspending(__db, true, false) { _connection ->
    val _stmt: SQLiteStatement = _connection.prepare("SELECT path FROM video_metadata_cache")
    try {
      val _result: MutableList<String> = mutableListOf()
      while (_stmt.step()) {
        _result.add(_stmt.getText(0))
      }
      _result
    } finally {
      _stmt.close()
    }
  }

  public override suspend fun insert(entity: VideoMetadataEntity) {
    performSuspending(__db, false, true) { _connection ->
      __insertAdapterOfVideoMetadataEntity.insert(_connection, entity)
    }
  }

  public override suspend fun insertAll(entities: List<VideoMetadataEntity>) {
    performSuspending(__db, false, true) { _connection ->
      __insertAdapterOfVideoMetadataEntity.insert(_connection, entities)
    }
  }

  public override suspend fun deleteByPaths(paths: List<String>) {
    performSuspending(__db, false, true) { _connection ->
      val _sql: String = "DELETE FROM video_metadata_cache WHERE path IN (" + paths.joinToString(",") { "?" } + ")"
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        paths.forEachIndexed { _index, _path -> _stmt.bindText(_index + 1, _path) }
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }
}
