package app.torvozo.mpvrx.utils.history

import android.net.Uri
import androidx.room.util.performSuspending
import app.torvozo.mpvrx.database.MpvRxDatabase
import app.torvozo.mpvrx.database.entities.RecentlyPlayedEntity
import app.torvozo.mpvrx.database.repository.RecentlyPlayedRepository
import app.torvozo.mpvrx.preferences.AdvancedPreferences
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import java.io.File

/** Keeps the recently-played history in step with what happens to the files it names. */
object RecentlyPlayedOps : KoinComponent {
  // Read from the running app's Koin each time, not kept from the first one met.
  @get:JvmName("repositoryInstance")
  val repository: RecentlyPlayedRepository get() = get()
  private val database: MpvRxDatabase get() = get()

  fun getRepository(): RecentlyPlayedRepository = repository

  /** Records a stream URL opened from the play-link sheet as played now. */
  suspend fun addNetworkUrl(url: String) {
    // Turned off in Advanced, the history is not tracked, as for a play in the player.
    if (!get<AdvancedPreferences>().enableRecentlyPlayed.get()) return
    val uri = Uri.parse(url)
    val name = uri.lastPathSegment?.takeIf { it.isNotBlank() } ?: uri.host ?: url
    repository.recentlyPlayedDao.insert(
      // A file link is kept under its path, as the first commit's title lookup and the player keep a file.
      RecentlyPlayedEntity(filePath = if (uri.scheme == "file") uri.path ?: url else url, fileName = name, timestamp = System.currentTimeMillis(), launchSource = "network"),
    )
  }

  suspend fun updateVideoMetadata(
    filePath: String,
    videoTitle: String?,
    duration: Long,
    fileSize: Long,
    width: Int,
    height: Int,
  ) = repository.recentlyPlayedDao.updateVideoMetadata(filePath, videoTitle, duration, fileSize, width, height)

  /** Drops the history entries of a deleted file; with [playsInPlaylists] off, its plays within playlists stay. */
  suspend fun onVideoDeleted(filePath: String, playsInPlaylists: Boolean = true) {
    performSuspending(database, false, true) { connection ->
      connection.prepare("DELETE FROM RecentlyPlayedEntity WHERE filePath = ?" + if (playsInPlaylists) "" else " AND playlistId IS NULL").use { statement ->
        statement.bindText(1, filePath)
        statement.step()
      }
    }
  }

  /** Points the history entries of a renamed or moved file at its new path and name. */
  suspend fun onVideoRenamed(
    oldPath: String,
    newPath: String,
  ) {
    performSuspending(database, false, true) { connection ->
      connection.prepare("UPDATE RecentlyPlayedEntity SET filePath = ?, fileName = ? WHERE filePath = ?").use { statement ->
        statement.bindText(1, newPath)
        statement.bindText(2, File(newPath).name)
        statement.bindText(3, oldPath)
        statement.step()
      }
    }
  }
}
