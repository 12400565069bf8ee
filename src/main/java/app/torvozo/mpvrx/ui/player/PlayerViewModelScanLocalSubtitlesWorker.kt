/*
 * Runs one of three jobs, chosen by the integer type. Type 0 picks the first external subtitle
 * track when none is selected. Type 1 drains the single pending seek-thumbnail slot, pushes each
 * loaded bitmap into the preview and prefetches neighbouring buckets while no newer request waits.
 * Any other type launches four mpv state collectors on the given scope and returns without waiting
 * for them.
 */
package app.torvozo.mpvrx.ui.player

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlin.math.roundToInt

internal class PlayerViewModelScanLocalSubtitlesWorker(
  private val model: PlayerViewModel,
  private val type: Int,
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    when (type) {
      0 -> {
        // Select the first external subtitle track when no subtitle is selected yet.
        if (getTrackSelectionId("sid") == 0) {
          model.subtitleTracks.value
            .firstOrNull { it.external == true }
            ?.let { selectedTrack ->
              runCatching {
                setTrackSelectionId("sid", selectedTrack.id)
              }
            }
        }
      }
      1 -> {
        // Process pending seek thumbnail requests and prefetch neighbouring buckets.
        while (scope.isActive) {
          val request =
            synchronized(model.seekThumbnailRequestLock) {
              val current = model.pendingSeekThumbnailRequest
              model.pendingSeekThumbnailRequest = null
              current
            } ?: break

          val loadedBitmap =
            model.loadSeekThumbnail(request.durationSeconds, request.bucket, request.source)
          if (loadedBitmap != null) {
            model._seekThumbnailPreview.update { preview ->
              if (preview.visible) {
                preview.copy(bitmap = loadedBitmap)
              } else {
                preview
              }
            }
          } else if (request.requestId == model.seekThumbnailRequestId) {
            model._seekThumbnailPreview.update { preview ->
              preview.copy(bitmap = null)
            }
          }

          val hasNewerPending =
            synchronized(model.seekThumbnailRequestLock) {
              model.pendingSeekThumbnailRequest != null
            }
          if (!hasNewerPending) {
            // The upper bucket is the rounded duration, so 12.6 s gives 13; an unknown duration
            // leaves forward prefetch unbounded.
            val maxBucket =
              if (request.durationSeconds > 0f) {
                kotlin.math.max(0, (request.durationSeconds * 1f).roundToInt())
              } else {
                Int.MAX_VALUE
              }
            for (offset in 1..2) {
              // This is checked before each offset so that a new request preempts prefetching; for
              // bucket 5 the load order is 6, 4, 7, 3.
              if (synchronized(model.seekThumbnailRequestLock) {
                  model.pendingSeekThumbnailRequest != null
                }
              ) {
                break
              }
              val forwardBucket = request.bucket + offset
              if (forwardBucket <= maxBucket) {
                model.loadSeekThumbnail(
                  request.durationSeconds,
                  forwardBucket,
                  request.source
                )
              }
              val backwardBucket = request.bucket - offset
              if (backwardBucket >= 0) {
                model.loadSeekThumbnail(
                  request.durationSeconds,
                  backwardBucket,
                  request.source
                )
              }
            }
          }
        }
      }
      else -> {
        scope.launch { model.collectMpvCoreState() }
        scope.launch { model.collectMpvPlaybackState() }
        scope.launch { model.collectMpvTrackState() }
        scope.launch { model.collectMpvSeekState() }
      }
    }
  }
}
