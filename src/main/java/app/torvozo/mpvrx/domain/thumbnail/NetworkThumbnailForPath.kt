/*
 * Returns a scaled thumbnail for a network video path, or null. Non-HTTP paths are read through
 * the open connection. HTTP(S) URLs are first checked against a set of earlier failures, then the
 * memory cache, then the disk cache. Only if all of those miss is a frame extracted under the
 * repository's semaphore; the result is saved to both caches and announced as ready.
 */
package app.torvozo.mpvrx.domain.thumbnail

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Log
import app.torvozo.mpvrx.domain.network.NetworkConnection
import kotlinx.coroutines.sync.withPermit

internal suspend fun getThumbnailForNetworkPath(
    repository: ThumbnailRepository,
    path: String,
    connection: NetworkConnection?,
    widthPx: Int,
    heightPx: Int,
): Bitmap? {
    if (!repository.appearancePreferences.showNetworkThumbnails.get()) return null
    // Non-HTTP network paths are read through the open connection instead of
    // the HTTP frame extraction below.
    if (!path.startsWith("http://", ignoreCase = true) &&
        !path.startsWith("https://", ignoreCase = true)
    ) {
        // Without a connection there is nothing to read from.
        if (connection == null) return null
        return repository.getNonHttpNetworkThumbnail(
            path,
            connection,
            widthPx,
            heightPx,
        )
    }

    // Negative cache hit: this URL previously failed to produce a frame, so
    // skip the whole pipeline.
    val failKey = path.hashCode().toString()
    if (repository.networkThumbnailFailed.containsKey(failKey)) {
        Log.d("ThumbnailRepository", "Skipping network thumbnail (previously failed): $path")
        return null
    }

    val mode = repository.thumbnailModeKey()
    val memKey = "$path|network|$widthPx|$heightPx|$mode"
    // The memory key includes the size but the disk key does not, so one disk entry serves every
    // size and is rescaled when loaded.
    val cacheKey = "video-thumb|$path|network|${repository.thumbnailModeKey()}"

    synchronized(repository.memoryCache) { repository.memoryCache[memKey] }?.let { return it }

    val diskSnap = repository.imageLoader.diskCache?.openSnapshot(cacheKey)
    if (diskSnap != null) {
        diskSnap.use { snap ->
            val bmp = java.io.FileInputStream(snap.data.toFile()).use { BitmapFactory.decodeStream(it) }
            // A disk entry that cannot be decoded falls through to a fresh extraction instead of
            // returning null.
            if (bmp != null) {
                val scaled = scaleBitmap(bmp, widthPx, heightPx)
                synchronized(repository.memoryCache) { repository.memoryCache[memKey] = scaled }
                return scaled
            }
        }
    }

    val strategy = repository.browserPreferences.thumbnailMode.get()
        .toThumbnailStrategy(
            repository.browserPreferences.thumbnailFramePosition.get()
                .toFloat(),
        )
    // The permit limits how many extractions run at once, and a width or height of zero or less is
    // passed as null.
    val bmp = repository.generationSemaphore.withPermit {
        repository.extractNetworkVideoFrame(
            path,
            strategy,
            widthPx.takeIf { it > 0 },
            heightPx.takeIf { it > 0 },
        )?.let { scaleBitmap(it, widthPx, heightPx) }
    }

    if (bmp == null) {
        Log.w("ThumbnailRepository", "All strategies failed for network stream $path")
        // Recording the failure makes later calls for this URL return null before any cache
        // lookup.
        repository.networkThumbnailFailed[failKey] = true
        return null
    }

    // The disk copy is a JPEG at quality 80. If writing it fails, the edit is aborted, and the
    // bitmap is still cached in memory and returned.
    repository.imageLoader.diskCache?.openEditor(cacheKey)?.let { ed ->
        try {
            java.io.FileOutputStream(ed.data.toFile()).use { out ->
                bmp.compress(Bitmap.CompressFormat.JPEG, 80, out)
            }
            ed.commit()
        } catch (_: Exception) {
            runCatching { ed.abort() }
        }
    }

    synchronized(repository.memoryCache) { repository.memoryCache[memKey] = bmp }
    // Emits the memory key without suspending so that observers can pick up the new bitmap.
    repository._thumbnailReadyKeys.tryEmit(memKey)
    return bmp
}
