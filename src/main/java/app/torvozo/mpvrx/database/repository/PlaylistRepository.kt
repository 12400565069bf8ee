package app.torvozo.mpvrx.database.repository

import app.torvozo.mpvrx.database.dao.PlaylistDao
import app.torvozo.mpvrx.database.entities.PlaylistEntity
import app.torvozo.mpvrx.database.entities.PlaylistItemEntity
import kotlinx.coroutines.flow.Flow

class PlaylistRepository(
  val playlistDao: PlaylistDao,
) {
  fun getAllPlaylists(): Flow<List<PlaylistEntity>> = playlistDao.getAllPlaylists()

  fun getPlaylistItems(playlistId: Int): Flow<List<PlaylistItemEntity>> = playlistDao.getPlaylistItems(playlistId)

  /** Returns the new playlist's id. */
  suspend fun createPlaylist(name: String): Long {
    val now = System.currentTimeMillis()
    return playlistDao.insertPlaylist(PlaylistEntity(name = name, createdAt = now, updatedAt = now))
  }

  suspend fun updatePlaylist(playlist: PlaylistEntity) = playlistDao.updatePlaylist(playlist)

  /** Appends (filePath, fileName) pairs, in order, after the playlist's last position. */
  suspend fun addItemsToPlaylist(playlistId: Int, items: List<Pair<String, String>>) {
    val first = (playlistDao.getMaxPosition(playlistId) ?: -1) + 1
    val now = System.currentTimeMillis()
    playlistDao.insertPlaylistItems(
      items.mapIndexed { index, (filePath, fileName) ->
        PlaylistItemEntity(playlistId = playlistId, filePath = filePath, fileName = fileName, position = first + index, addedAt = now)
      },
    )
  }

  /** Marks the item of [filePath] as played now. */
  suspend fun updatePlayHistory(playlistId: Int, filePath: String) =
    playlistDao.updatePlaylistItemLastPlayed(filePath, playlistId, System.currentTimeMillis())
}
