/*
 * Produces a thumbnail bitmap for a video at the given size by trying three sources in order: a
 * frame loaded on the IO dispatcher, then a network thumbnail for http or https paths, then a Coil
 * request scaled to size. Each bitmap it returns is first put into memoryCache under its lock, and
 * its key is emitted on _thumbnailReadyKeys.
 */
package app.torvozo.mpvrx.domain.thumbnail

import android.graphics.Bitmap
import app.torvozo.mpvrx.domain.media.model.Video
import coil3.request.SuccessResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.withPermit
import kotlinx.coroutines.withContext

internal suspend fun ThumbnailRepository.decodeThumbnail(
  video: Video,
  widthPx: Int,
  heightPx: Int,
  key: String,
): Bitmap? {
  try {
    // 1. Try loading a frame on the IO dispatcher first
    val diskBitmap = withContext(Dispatchers.IO) { loadVideoFrame(context, video, widthPx, heightPx) }
    if (diskBitmap != null) {
      synchronized(memoryCache) { 
        memoryCache.put(key, diskBitmap) 
      }
      _thumbnailReadyKeys.tryEmit(key)
      return diskBitmap
    }

    // The network and Coil steps run under a semaphore permit, which limits how many run at once;
    // the frame load above takes no permit.
    val finalThumb =
      generationSemaphore.withPermit {
        // 2. Network Thumbnail Logic
        val networkThumb = 
          if (video.path.startsWith("http://", ignoreCase = true) || video.path.startsWith("https://", ignoreCase = true)) {
            getOrCreateNetworkVideoThumbnail(video, widthPx, heightPx)
          } else {
            null
          }

        if (networkThumb != null) {
          synchronized(memoryCache) {
            memoryCache.put(
              key,
              networkThumb,
            )
          }
          _thumbnailReadyKeys.tryEmit(key)
          networkThumb
        } else {
          // 3. Local File / Fallback Coil Logic
          val request = buildRequest(video)
          // A thrown error or a non-success result becomes null, so this branch yields null
          // instead of throwing.
          val result =
            runCatching { imageLoader.execute(request) }
              .getOrNull()
              ?.let { it as? SuccessResult }

          result?.image
            ?.toBitmap()
            ?.let { bitmap ->
              scaleBitmap(
                bitmap,
                widthPx,
                heightPx,
              )
            }
        }
      }

    finalThumb?.let { bitmap ->
      synchronized(memoryCache) {
        memoryCache.put(
          key,
          bitmap,
        )
      }
      _thumbnailReadyKeys.tryEmit(key)
      return bitmap
    }
  } finally {
    // Runs on every exit, including early returns and exceptions, so the key always leaves
    // ongoingOperations.
    ongoingOperations.remove(key)
  }

  // Reached only when all three sources yield null.
  return null
}
