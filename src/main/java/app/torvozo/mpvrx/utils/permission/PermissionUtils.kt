package app.torvozo.mpvrx.utils.permission

import android.content.Context
import android.media.MediaScannerConnection
import android.util.Log
import app.torvozo.mpvrx.domain.media.model.Video
import app.torvozo.mpvrx.utils.history.RecentlyPlayedOps
import app.torvozo.mpvrx.utils.media.MediaLibraryEvents
import app.torvozo.mpvrx.utils.media.PlaybackStateOps
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

object PermissionUtils {
  /** File changes made directly on storage, which needs all-files access. */
  object StorageOps {
    /**
     * Renames the video's file in its folder to [newName]. An existing file of that name is never
     * overwritten; history and saved playback state follow the file to its new name.
     */
    suspend fun renameVideoDirectly(
      context: Context,
      video: Video,
      newName: String,
    ): Result<Unit> =
      withContext(Dispatchers.IO) {
        try {
          val source = File(video.path)
          val target = File(source.parentFile, newName)
          if (source.absolutePath == target.absolutePath) return@withContext Result.success(Unit)
          if (target.exists()) {
            return@withContext Result.failure(NoSuchFileException(target, null, "Target file already exists"))
          }
          if (!source.exists() || !source.renameTo(target)) {
            Log.w("StorageOps", "✗ Rename failed: " + video.displayName)
            return@withContext Result.failure(IllegalStateException("Rename operation failed"))
          }
          RecentlyPlayedOps.onVideoRenamed(source.absolutePath, target.absolutePath)
          PlaybackStateOps.onVideoRenamed(source.absolutePath, target.absolutePath)
          MediaLibraryEvents.notifyChanged()
          Log.d("StorageOps", "✓ Renamed: " + video.displayName + " -> " + newName)
          try {
            MediaScannerConnection.scanFile(context, arrayOf(target.absolutePath), null, null)
          } catch (e: Exception) {
            Log.w("StorageOps", "Media scan failed after rename: " + e.message)
          }
          Result.success(Unit)
        } catch (e: Exception) {
          Log.e("StorageOps", "✗ Error renaming " + video.displayName, e)
          Result.failure(e)
        }
      }
  }
}
