/*
 * Reads and writes the video_metadata_cache table on Room connections. Each method hands a
 * statement body to performSuspending: reads run read-only outside a transaction, and writes run
 * writable inside one. Most bodies come from query, which pairs
 * `MpvHelpScreen$$ExternalSyntheticLambda15` with a classId and two arguments.
 */
package app.torvozo.mpvrx.database.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

import app.torvozo.mpvrx.database.entities.VideoMetadataEntity
import app.torvozo.mpvrx.ui.editor.`MpvHelpScreen$$ExternalSyntheticLambda15`
import app.torvozo.mpvrx.ui.preferences.AboutScreenLambda9

public class VideoMetadataDao_Impl(
  __db: RoomDatabase,
) : VideoMetadataDao {
  private val __db: RoomDatabase

  /**
   * INSERT OR REPLACE: an entry whose path already exists is replaced whole, so writing a file's
   * metadata again overwrites its row.
   */
  public val __insertAdapterOfVideoMetadataEntity: EntityInsertAdapter<VideoMetadataEntity> =
      object : EntityInsertAdapter<VideoMetadataEntity>() {
        protected override fun createQuery(): String =
            "INSERT OR REPLACE INTO `video_metadata_cache` (`path`,`size`,`dateModified`,`duration`,`width`,`height`,`fps`,`hasEmbeddedSubtitles`,`subtitleCodec`,`lastScanned`) VALUES (?,?,?,?,?,?,?,?,?,?)"

        protected override fun bind(statement: SQLiteStatement, entity: VideoMetadataEntity) {
          statement.bindText(1, entity.path)
          statement.bindLong(2, entity.size)
          statement.bindLong(3, entity.dateModified)
          statement.bindLong(4, entity.duration)
          // Int and Float fields are widened to the long and double that SQLiteStatement binds,
          // and the boolean is stored as 1 or 0.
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

  /**
   * Runs read-only outside a transaction; the body AboutScreenLambda9 receives the three
   * arguments, and its result is cast to the nullable entity.
   */
  public override suspend fun getMetadata(path: String, dateModified: Long, size: Long): VideoMetadataEntity? =
      performSuspending(__db, true, false, AboutScreenLambda9(dateModified, size, path)) as VideoMetadataEntity?

  public override suspend fun getMetadataByPaths(paths: List<String>): List<VideoMetadataEntity> {
    // One placeholder per path, so every path is bound as a parameter.
    val _sql: String = "SELECT * FROM video_metadata_cache WHERE path IN (" + paths.joinToString(",") { "?" } + ")"
    // The paths fill the placeholders built above in order; e.g. three paths give IN (?,?,?), with
    // each path bound as one parameter.
    return performSuspending(__db, true, false, query(2, _sql, ArrayList(paths))) as List<VideoMetadataEntity>
  }

  /**
   * This body steps through every row and reads column 0, the only column the query selects.
   */
  public override suspend fun getAllPaths(): List<String> = performSuspending(__db, true, false) { _connection ->
    val _stmt: SQLiteStatement = _connection.prepare("SELECT path FROM video_metadata_cache")
    try {
      val _result: MutableList<String> = mutableListOf()
      while (_stmt.step()) {
        _result.add(_stmt.getText(0))
      }
      _result
    } finally {
      // The finally block closes the prepared statement even when stepping throws.
      _stmt.close()
    }
  }

  public override suspend fun insert(entity: VideoMetadataEntity) {
    // Runs writable inside a transaction; body 4 receives this DAO and the entity.
    performSuspending(__db, false, true, query(4, this, entity))
  }

  public override suspend fun insertAll(entities: List<VideoMetadataEntity>) {
    // Body 3 receives the whole list inside one transaction, so all the entities are written
    // together.
    performSuspending(__db, false, true, query(3, this, entities))
  }

  public override suspend fun deleteByPaths(paths: List<String>) {
    // Uses the same one-placeholder-per-path pattern as getMetadataByPaths, so each path is bound
    // as a parameter rather than spliced into the SQL.
    val _sql: String = "DELETE FROM video_metadata_cache WHERE path IN (" + paths.joinToString(",") { "?" } + ")"
    performSuspending(__db, false, true, query(5, _sql, paths))
  }

  /** The first commit's statement body [classId] (`MpvHelpScreen$$ExternalSyntheticLambda15`) on a connection. */
  @Suppress("UNCHECKED_CAST")
  private fun query(classId: Int, first: Any?, second: Any?) =
    `MpvHelpScreen$$ExternalSyntheticLambda15`(classId, first, second) as (SQLiteConnection) -> Any?
}
