package app.torvozo.mpvrx.database.dao

import app.torvozo.mpvrx.database.entities.PlaybackStateEntity

interface PlaybackStateDao {
  /** Inserts the state, or replaces the one stored under the same mediaTitle. */
  suspend fun upsert(entity: PlaybackStateEntity)

  suspend fun getVideoDataByTitle(mediaTitle: String): PlaybackStateEntity?

  /** Moves the state stored under [oldTitle] to [newTitle]. */
  suspend fun updateMediaTitle(oldTitle: String, newTitle: String)

  suspend fun deleteAllVideoData()
}
