/*
 * Deletes each video's file in turn and returns the counts of deleted and failed files. Each
 * successful delete is reported to the history and playback-state helpers, and one library-change
 * signal follows the loop if anything was removed.
 */
package app.torvozo.mpvrx.domain.thumbnail

import android.util.Log
import app.torvozo.mpvrx.domain.media.model.Video
import app.torvozo.mpvrx.utils.history.RecentlyPlayedOps
import app.torvozo.mpvrx.utils.media.MediaLibraryEvents
import app.torvozo.mpvrx.utils.media.PlaybackStateOps
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

suspend fun deleteVideos(videos: List<Video>): Pair<Int, Int> {
    var successCount = 0
    var failedCount = 0

    videos.forEach { video ->
        try {
            val file = File(video.path)
            // A missing file counts as a failure because delete is only tried when exists is true,
            // so three videos with one missing file give (2, 1).
            val deleted = file.exists() && file.delete()

            if (deleted) {
                successCount++
                // Notify RecentlyPlayedOps of the deleted path.
                if (video.path.isNotBlank()) {
                    withContext(Dispatchers.IO) { RecentlyPlayedOps.onVideoDeleted(video.path) }
                }
                PlaybackStateOps.onVideoDeleted(video.path)
                Log.d("StorageOps", "✓ Deleted: ${video.displayName}")
            } else {
                failedCount++
                Log.w("StorageOps", "✗ Failed to delete: ${video.displayName}")
            }
        } catch (e: CancellationException) {
            // This is rethrown before the generic handler so that coroutine cancellation stops the
            // loop instead of being counted as a failed delete.
            throw e
        } catch (e: Exception) {
            failedCount++
            Log.e("StorageOps", "✗ Error deleting ${video.displayName}", e)
        }
    }

    if (successCount > 0) {
        MediaLibraryEvents.notifyChanged()
    }

    return Pair(successCount, failedCount)
}
