package app.torvozo.mpvrx.ui.browser.videolist

import android.content.Context
import app.torvozo.mpvrx.domain.media.model.Video
import app.torvozo.mpvrx.domain.thumbnail.ThumbnailRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.koin.core.context.GlobalContext

/** Makes the thumbnails of a whole list at once, at the size the video cards show them, ahead of scrolling. */
object BatchThumbnailGenerator {
  /** [items] are videos, or list entries ([VideoWithPlaybackInfo]) of videos. */
  suspend fun generateBatchThumbnails(items: List<*>, context: Context) {
    val repository = GlobalContext.get().get<ThumbnailRepository>()
    val density = context.resources.displayMetrics.density
    val widthPx = (96 * density).toInt()
    val heightPx = (64 * density).toInt()
    val videos = items.mapNotNull { (it as? VideoWithPlaybackInfo)?.video ?: it as? Video }
    withContext(Dispatchers.IO) {
      videos.forEach { repository.getThumbnail(it, widthPx, heightPx) }
    }
  }
}
