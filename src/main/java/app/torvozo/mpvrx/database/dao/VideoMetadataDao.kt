package app.torvozo.mpvrx.database.dao

import app.torvozo.mpvrx.database.entities.VideoMetadataEntity

interface VideoMetadataDao {
  /** The entry for [path], if it was stored for a file of this dateModified and size. */
  suspend fun getMetadata(path: String, dateModified: Long, size: Long): VideoMetadataEntity?

  suspend fun getMetadataByPaths(paths: List<String>): List<VideoMetadataEntity>

  suspend fun getAllPaths(): List<String>

  /** Inserts, replacing an entry of the same path. */
  suspend fun insert(entity: VideoMetadataEntity)

  suspend fun insertAll(entities: List<VideoMetadataEntity>)

  suspend fun deleteByPaths(paths: List<String>)
}
