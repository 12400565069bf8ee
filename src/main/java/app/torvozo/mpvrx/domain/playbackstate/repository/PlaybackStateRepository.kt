package app.torvozo.mpvrx.domain.playbackstate.repository

import app.torvozo.mpvrx.database.entities.PlaybackStateEntity

interface PlaybackStateRepository {
  /** Saves the state, replacing the one stored under the same mediaTitle. */
  suspend fun upsert(entity: PlaybackStateEntity)

  suspend fun getVideoDataByTitle(mediaTitle: String): PlaybackStateEntity?
}
