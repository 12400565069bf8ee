/*
 * Helpers for a video list screen that request thumbnail generation from ThumbnailRepository and
 * prune the video metadata cache. observeVideoThumbnails tracks which items are on screen in
 * either a grid or a list, turns that index range into videos, and passes each batch to
 * generateFolderThumbnails. generateVideoThumbnails and generateRecentlyPlayedThumbnails request a
 * whole set at once and do nothing when thumbnails are off or their input is empty.
 * removeStaleCacheEntries deletes cached entries whose files no longer exist on disk.
 */
package app.torvozo.mpvrx.ui.browser.videolist

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import app.torvozo.mpvrx.database.repository.VideoMetadataCacheRepository
import app.torvozo.mpvrx.domain.media.model.Video
import app.torvozo.mpvrx.domain.thumbnail.ThumbnailRepository
import app.torvozo.mpvrx.preferences.MediaLayoutMode
import app.torvozo.mpvrx.ui.browser.recentlyplayed.RecentlyPlayedItem
import java.io.File
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

private suspend fun generateFolderThumbnails(thumbnailRepository: ThumbnailRepository, folderId: String, thumbWidth: Int, thumbHeight: Int, mediaLayoutMode: MutableState<MediaLayoutMode>, videos: List<Video>) {
    val mediaMode = mediaLayoutMode.value
    val modeSuffix = mediaMode.name
    // Appends the layout mode name, e.g. "movies:GRID", so the same folder gets a different id in
    // each layout mode.
    val uniqueId = "$folderId:$modeSuffix"
    thumbnailRepository.startFolderThumbnailGeneration(
        thumbWidth = thumbWidth,
        thumbHeight = thumbHeight,
        folderId = uniqueId,
        videos = videos,
    )
}

internal suspend fun removeStaleCacheEntries(videoMetadataCacheRepository: VideoMetadataCacheRepository) {
    val allPaths = videoMetadataCacheRepository.dao.getAllPaths()
    if (allPaths.isEmpty()) return

    android.util.Log.d("VideoMetadataCache", "Validating ${allPaths.size} cached entries...")

    // A path counts as stale when no file exists there, which covers deleted, moved or renamed
    // videos.
    val stalePaths = allPaths.filter { path ->
        val file = File(path)
        !file.exists()
    }

    if (stalePaths.isEmpty()) {
        android.util.Log.d("VideoMetadataCache", "No stale entries found")
        return
    }

    // Deletes at most 999 paths per call; e.g. 2,100 stale paths become calls of 999, 999 and 102.
    stalePaths.chunked(999).forEach { batch ->
        videoMetadataCacheRepository.dao.deleteByPaths(batch)
    }

    android.util.Log.d(
        "VideoMetadataCache",
        "Removed ${stalePaths.size} stale cache entries (deleted/moved/renamed videos)",
    )
}

internal suspend fun generateVideoThumbnails(videoPaths: ArrayList<Video>, thumbnailRepository: ThumbnailRepository, folderId: String, thumbWidthPx: Int, thumbHeightPx: Int, showVideoThumbnails: MutableState<Boolean>) {
    if (!showVideoThumbnails.value) return
    if (videoPaths.isEmpty()) return

    thumbnailRepository.startFolderThumbnailGeneration(
        folderId = folderId,
        videos = videoPaths,
        thumbWidth = thumbWidthPx,
        thumbHeight = thumbHeightPx,
    )
}

internal suspend fun generateRecentlyPlayedThumbnails(recentVideos: List<Any>, videosWithInfo: List<RecentlyPlayedItem>, thumbnailRepository: ThumbnailRepository, thumbWidthPx: Int, thumbHeightPx: Int, showVideoThumbnails: MutableState<Boolean>) {
    if (!showVideoThumbnails.value) return
    // Emptiness is checked on recentVideos, but the videos sent come from videosWithInfo.
    if (recentVideos.isEmpty()) return

    // Keeps only video entries, dropping every other kind of recently played item.
    val videoPaths =
        videosWithInfo
            .filterIsInstance<RecentlyPlayedItem.VideoItem>()
            .map { it.video }

    thumbnailRepository.startFolderThumbnailGeneration(
        folderId = "recently_played",
        videos = videoPaths,
        thumbWidth = thumbWidthPx,
        thumbHeight = thumbHeightPx,
    )
}

internal suspend fun observeVideoThumbnails(showVideoThumbnails: MutableState<Boolean>, gridState: LazyGridState, listState: LazyListState, videoGridColumns: Int, mediaLayoutMode: MutableState<MediaLayoutMode>, thumbnailRepository: ThumbnailRepository, folderId: String, thumbWidthPx: Int, thumbHeightPx: Int, latestVideosWithInfo: MutableState<List<Any>>) {
    // Both conditions are checked once per call, so a later change does not stop a collection that
    // has already started.
    if (!showVideoThumbnails.value) return
    if (latestVideosWithInfo.value.isEmpty()) return

    // Index range of the items on screen; in grid mode one more row is included
    fun visibleVideoRange(): IntRange {
        val visibleIndices =
            if (mediaLayoutMode.value == MediaLayoutMode.GRID) {
                gridState
                    .layoutInfo
                    .visibleItemsInfo
                    .map { it.index }
            } else {
                listState
                    .layoutInfo
                    .visibleItemsInfo
                    .map { it.index }
            }

        // When nothing is visible, both ends fall back to 0, giving the range 0..0.
        val firstVisibleIndex = visibleIndices.minOrNull() ?: 0
        val lastVisibleIndex = visibleIndices.maxOrNull() ?: 0
        val extraItems = if (mediaLayoutMode.value == MediaLayoutMode.GRID) videoGridColumns else 0
        // Example: visible 4..11 with 3 columns and 20 items gives 4..14. The end is capped at the
        // last item index.
        val lastIndex = (lastVisibleIndex + extraItems).coerceAtMost(latestVideosWithInfo.value.size - 1)

        return firstVisibleIndex..lastIndex
    }

    // snapshotFlow re-evaluates on scroll and layout changes, and distinctUntilChanged drops
    // repeated ranges. collectLatest cancels an unfinished request when a new range arrives.
    snapshotFlow { visibleVideoRange() }
        .distinctUntilChanged()
        .map { range ->
            latestVideosWithInfo.value
                .drop(range.first)
                .take(range.count())
                .mapNotNull { item ->
                    (item as? RecentlyPlayedItem.VideoItem)?.video
                        ?: (item as? Video)
                }
        }
        .collectLatest { videos ->
            generateFolderThumbnails(thumbnailRepository, folderId, thumbWidthPx, thumbHeightPx, mediaLayoutMode, videos)
        }
}
