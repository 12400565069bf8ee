package app.torvozo.mpvrx.domain.thumbnail

import android.graphics.Bitmap
import app.torvozo.mpvrx.domain.media.model.Video
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

/**
 * Network thumbnails are gated by a preference, so a null result can mean "disabled" as well as
 * "failed".
 */
internal suspend fun CoroutineScope.loadThumbnail(
    repository: ThumbnailRepository,
    video: Video,
    widthPx: Int,
    heightPx: Int,
): Bitmap? {
    // The key includes the requested size, so each size is cached and deduplicated separately.
    val cacheKey =
        repository.thumbnailKey(
            video,
            widthPx,
            heightPx,
        )

    // Network paths are gated behind a preference. When off, never start an
    // extraction and never hand back a previously cached bitmap.
    val isNetwork = ThumbnailRepository.isNetworkUrl(video.path)
    if (isNetwork && !repository.appearancePreferences.showNetworkThumbnails.get()) return null

    // Fast path: memory bitmap, read while holding the cache's lock.
    synchronized(repository.memoryCache) {
        repository.memoryCache[cacheKey]
    }?.let { return it }

    // Deduplicate concurrent requests
    repository.ongoingOperations[cacheKey]?.let { return it.await() }

    // Create async deferred operation
    val deferred =
        async {
            thumbnailDeferred(
                repository = repository,
                video = video,
                widthPx = widthPx,
                heightPx = heightPx,
                cacheKey = cacheKey,
            )
        }
    // Registered so that later callers for the same key await this job instead of starting another
    // extraction.
    repository.ongoingOperations[cacheKey] = deferred

    return deferred.await()
}
