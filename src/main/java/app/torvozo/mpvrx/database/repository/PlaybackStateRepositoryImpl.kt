/*
 * Implements PlaybackStateRepository by forwarding each call to the DAO that
 * MpvRxDatabase.videoDataDao returns, looked up again on every call; the class keeps no state of
 * its own.
 */
package app.torvozo.mpvrx.database.repository

import app.torvozo.mpvrx.database.MpvRxDatabase
import app.torvozo.mpvrx.database.entities.PlaybackStateEntity
import app.torvozo.mpvrx.domain.playbackstate.repository.PlaybackStateRepository

class PlaybackStateRepositoryImpl(
  private val database: MpvRxDatabase,
) : PlaybackStateRepository {
  override suspend fun upsert(entity: PlaybackStateEntity) = database.videoDataDao().upsert(entity)

  override suspend fun getVideoDataByTitle(mediaTitle: String): PlaybackStateEntity? =
    database.videoDataDao().getVideoDataByTitle(mediaTitle)
}
