package app.torvozo.mpvrx.database.dao

import app.torvozo.mpvrx.database.entities.PlaylistEntity
import app.torvozo.mpvrx.database.entities.PlaylistItemEntity
import kotlinx.coroutines.flow.Flow

interface PlaylistDao {
  suspend fun insertPlaylist(playlist: PlaylistEntity): Long

  suspend fun insertPlaylistItems(items: List<PlaylistItemEntity>)

  /** Deletes the playlist and, through the foreign key, its items. */
  suspend fun deletePlaylist(playlist: PlaylistEntity)

  suspend fun updatePlaylist(playlist: PlaylistEntity)

  /** Gives each item of [newOrder] its index there as position. */
  suspend fun reorderPlaylistItems(playlistId: Int, newOrder: List<Int>)

  suspend fun updatePlaylistItemLastPlayed(filePath: String, playlistId: Int, lastPlayedAt: Long)

  suspend fun deletePlaylistItems(items: List<PlaylistItemEntity>)

  fun getAllPlaylists(): Flow<List<PlaylistEntity>>

  /** The items in position order. */
  fun getPlaylistItems(playlistId: Int): Flow<List<PlaylistItemEntity>>

  /** The items in position order. */
  suspend fun getPlaylistItemsList(playlistId: Int): List<PlaylistItemEntity>

  suspend fun getFavoriteFilePaths(playlistId: Int): List<String>

  /** The highest position, or null for an empty playlist. */
  suspend fun getMaxPosition(playlistId: Int): Int?

  suspend fun deleteAllItemsFromPlaylist(playlistId: Int)

  suspend fun toggleFavorite(itemId: Int)

  fun getPlaylistItemCountFlow(playlistId: Int): Flow<Int>

  suspend fun getPlaylistItemCount(playlistId: Int): Int

  fun getPlaylistByIdFlow(playlistId: Int): Flow<PlaylistEntity?>

  suspend fun getPlaylistById(playlistId: Int): PlaylistEntity?

  /** The distinct non-empty group titles, sorted. */
  suspend fun getGroupTitles(playlistId: Int): List<String>
}
