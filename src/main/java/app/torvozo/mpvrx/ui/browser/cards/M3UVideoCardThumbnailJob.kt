/*
 * Holds two suspending jobs for a card. collectThumbnailReady passes only this card's key from the
 * repository's ready-key flow to ThumbnailReadyCollector, which copies the memory-cached bitmap
 * into the shared state, and it stays suspended while the flow is collected. updatePlaylistHistory
 * records a playback position against a file path.
 */
package app.torvozo.mpvrx.ui.browser.cards

import android.database.Cursor
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore
import android.util.Log

import androidx.compose.runtime.MutableState

import app.torvozo.mpvrx.domain.media.model.Video
import app.torvozo.mpvrx.domain.thumbnail.ThumbnailRepository
import app.torvozo.mpvrx.ui.player.PlayerActivity

// Coroutine bodies for thumbnail-ready updates and playlist history updates.
internal class M3UVideoCardThumbnailJob(
    private val repository: ThumbnailRepository,
    private val thumbnailKey: String,
    private val actualVideo: Video,
    private val thumbWidthPx: Int,
    private val thumbHeightPx: Int,
    private val thumbnail: MutableState<Bitmap?>,
) {
    suspend fun collectThumbnailReady() {
        repository.thumbnailReadyKeys.collect(
            ThumbnailKeyFilter(
                ThumbnailReadyCollector(repository, actualVideo, thumbWidthPx, thumbHeightPx, thumbnail),
                thumbnailKey,
            ),
        )
    }

    suspend fun updatePlaylistHistory(activity: PlayerActivity, uri: Uri, position: Int) {
        val playlistItem = activity.getPlaylistItemByUri(uri)
        // The matching playlist item's stored path is preferred, and the URI is resolved only when
        // no item matches.
        val actualPath = playlistItem?.filePath ?: resolvePath(activity, uri)
        // Failures are logged and swallowed, so an error in the history write does not leave this
        // function.
        try {
            activity.playlistRepository.updatePlayHistory(position, actualPath)
            Log.d("mpvrx", "Updated playlist history for: $actualPath in playlist $position")
        } catch (e: Throwable) {
            Log.e("mpvrx", "Error updating playlist history", e)
        }
    }

    private fun resolvePath(activity: PlayerActivity, uri: Uri): String =
        when (uri.scheme) {
            "file" -> uri.path ?: uri.toString()
            "content" -> queryData(activity, uri) ?: uri.toString()
            else -> uri.toString()
        }

    private fun queryData(activity: PlayerActivity, uri: Uri): String? {
        // Returns null for a null cursor, an empty result or a missing DATA column, and use closes
        // the cursor on every path.
        val cursor: Cursor = activity.contentResolver.query(uri, arrayOf(MediaStore.MediaColumns.DATA), null, null, null) ?: return null
        return cursor.use { if (it.moveToFirst()) { val n = it.getColumnIndex(MediaStore.MediaColumns.DATA); if (n != -1) it.getString(n) else null } else null }
    }
}
