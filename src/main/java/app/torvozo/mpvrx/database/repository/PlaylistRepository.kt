package app.torvozo.mpvrx.database.repository

import app.torvozo.mpvrx.database.dao.PlaylistDao
import app.torvozo.mpvrx.database.entities.PlaylistEntity
import app.torvozo.mpvrx.database.entities.PlaylistItemEntity
import android.content.Context
import android.net.Uri
import androidx.documentfile.provider.DocumentFile
import app.torvozo.mpvrx.repository.MediaFileRepository
import app.torvozo.mpvrx.utils.media.M3UParser
import app.torvozo.mpvrx.utils.media.M3UPlaylistItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext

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

  /**
   * Makes a playlist of the video files in a folder picked through the tree picker, named after
   * the folder, in name order. Returns the new playlist's id.
   */
  suspend fun importPlaylist(context: Context, treeUri: Uri): Result<Long> =
    withContext(Dispatchers.IO) {
      runCatching {
        val folder = DocumentFile.fromTreeUri(context, treeUri) ?: error("Cannot open the chosen folder")
        val videos =
          folder
            .listFiles()
            .filter { !it.isDirectory && it.name?.let(MediaFileRepository::videoMimeType) != null }
            .sortedBy { it.name?.lowercase() }
        val id = createPlaylist(folder.name ?: "Imported playlist")
        addItemsToPlaylist(id.toInt(), videos.map { it.uri.toString() to (it.name ?: "") })
        id
      }
    }

  /**
   * Makes an M3U playlist named [name] from the entries of the playlist at [url], or an empty one
   * when there is no address. Returns the new playlist's id.
   */
  suspend fun createM3UPlaylist(name: String, url: String?): Result<Long> =
    runCatching { insertM3UPlaylist(name, url, if (url == null) emptyList() else M3UParser.parseFromUrl(url)) }

  /** Makes an M3U playlist, named after the file, from the entries of a chosen .m3u file. */
  suspend fun createM3UPlaylistFromFile(context: Context, uri: Uri): Result<Long> =
    runCatching {
      val fileName = uri.lastPathSegment?.substringAfterLast('/') ?: "M3U playlist"
      insertM3UPlaylist(fileName.substringBeforeLast('.'), uri.toString(), M3UParser.parseFromUri(context, uri))
    }

  private suspend fun insertM3UPlaylist(name: String, source: String?, entries: List<M3UPlaylistItem>): Long {
    val now = System.currentTimeMillis()
    val id =
      playlistDao.insertPlaylist(
        PlaylistEntity(
          name = name,
          createdAt = now,
          updatedAt = now,
          m3uSourceUrl = source,
          isM3uPlaylist = true,
          userAgent = entries.firstNotNullOfOrNull { it.userAgent },
        ),
      )
    playlistDao.insertPlaylistItems(
      entries.mapIndexed { index, entry ->
        PlaylistItemEntity(
          playlistId = id.toInt(), filePath = entry.url, fileName = entry.title, position = index, addedAt = now,
          tvgId = entry.tvgId, tvgLogo = entry.tvgLogo, groupTitle = entry.groupTitle, licenseType = entry.licenseType,
          licenseKey = entry.licenseKey, userAgent = entry.userAgent,
        )
      },
    )
    return id
  }
}
