package app.torvozo.mpvrx.utils.media

import androidx.room.util.performSuspending
import app.torvozo.mpvrx.database.MpvRxDatabase
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import java.io.File

/**
 * Keeps the saved player states in step with what happens to the files. A state is stored under
 * the video's file name.
 */
object PlaybackStateOps : KoinComponent {
  // Read from the running app's Koin each time, as RecentlyPlayedOps does.
  private val database: MpvRxDatabase get() = get()

  /** Drops the saved state of a deleted file. */
  suspend fun onVideoDeleted(filePath: String) {
    val title = File(filePath).name
    performSuspending(database, false, true) { connection ->
      connection.prepare("DELETE FROM PlaybackStateEntity WHERE mediaTitle = ?").use { statement ->
        statement.bindText(1, title)
        statement.step()
      }
    }
  }

  /** Moves the saved state of a renamed file to its new name. */
  suspend fun onVideoRenamed(
    oldPath: String,
    newPath: String,
  ) {
    // A state kept under the new name (another folder's file of that name) gives way to the moved one.
    onVideoDeleted(newPath)
    database.videoDataDao().updateMediaTitle(File(oldPath).name, File(newPath).name)
  }
}
