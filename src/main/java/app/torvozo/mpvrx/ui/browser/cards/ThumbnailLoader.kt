/*
 * Loads a video's thumbnail into a Compose state, off the main thread. load() skips work when a
 * bitmap is already held or thumbnails are hidden, then on the IO dispatcher asks the repository
 * for a thumbnail or only a stored one, and writes the result, possibly null, into the state.
 */
package app.torvozo.mpvrx.ui.browser.cards

import android.graphics.Bitmap
import androidx.compose.runtime.MutableState
import app.torvozo.mpvrx.domain.media.model.Video
import app.torvozo.mpvrx.domain.thumbnail.ThumbnailRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ThumbnailLoader(
  private val showThumbnails: Boolean,
  private val thumbnail: MutableState<Bitmap?>,
  private val allowThumbnailGeneration: Boolean,
  private val thumbnailRepository: ThumbnailRepository,
  private val video: Video,
  private val thumbWidthPx: Int,
  private val thumbHeightPx: Int,
) {
  suspend fun load() {
    // Once a bitmap is stored, later calls return at once, while a null result leaves the state
    // empty so the next call tries again.
    if (thumbnail.value != null || !showThumbnails) return
    thumbnail.value =
      withContext(Dispatchers.IO) {
        if (allowThumbnailGeneration) {
          thumbnailRepository.getThumbnail(video, thumbWidthPx, thumbHeightPx)
        } else {
          // Without generation only an already stored thumbnail is looked up
          thumbnailRepository.getCachedThumbnail(video, thumbWidthPx, thumbHeightPx)
        }
      }
  }
}
