package app.torvozo.mpvrx.ui.browser.playlist

import app.torvozo.mpvrx.ui.browser.components.fastScrollGlyph
import app.torvozo.mpvrx.ui.browser.videolist.VideoWithPlaybackInfo

/**
 * Index lambdas of the video list that R8 merged under one class, over its entries
 * ([VideoWithPlaybackInfo]): 15 and 18 give the fast-scroll letter of the entry at an index (list
 * and grid), 16 and 17 key an entry by its video's id (list and grid).
 */
class PlaylistScreenListLambda(
  private val items: List<*>,
  private val classId: Int,
) : (Any?) -> Any? {
  override fun invoke(input: Any?): Any? =
    when (classId) {
      16, 17 -> (items[input as Int] as VideoWithPlaybackInfo).video.id
      else -> fastScrollGlyph((items.getOrNull(input as Int) as VideoWithPlaybackInfo?)?.video?.displayName)
    }
}
