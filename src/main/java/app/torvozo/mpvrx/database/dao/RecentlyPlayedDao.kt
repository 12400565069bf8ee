package app.torvozo.mpvrx.database.dao

import app.torvozo.mpvrx.database.entities.RecentlyPlayedEntity
import kotlinx.coroutines.flow.Flow

interface RecentlyPlayedDao {
  suspend fun insert(entity: RecentlyPlayedEntity)

  /** Newest first, at most [limit] entries, without .m3u and .m3u8 playlists. */
  fun observeRecentlyPlayed(limit: Int): Flow<List<RecentlyPlayedEntity>>

  /** Newest first, at most [limit] entries, without .m3u and .m3u8 playlists. */
  suspend fun getRecentlyPlayed(limit: Int): List<RecentlyPlayedEntity>

  /** Each playlist that was played, with the time it was last played, newest first. */
  fun observeRecentlyPlayedPlaylists(): Flow<List<`RecentlyPlayedDao$RecentlyPlayedPlaylistInfo`>>

  suspend fun updateVideoMetadata(filePath: String, videoTitle: String?, duration: Long, fileSize: Long, width: Int, height: Int)

  suspend fun deleteByPlaylistId(playlistId: Int)

  suspend fun deleteAll()
}
