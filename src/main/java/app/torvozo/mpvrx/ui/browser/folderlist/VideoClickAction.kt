package app.torvozo.mpvrx.ui.browser.folderlist

import app.torvozo.mpvrx.domain.media.model.Video

// Passes the video to its callback; classId only tells the call sites apart.
class VideoClickAction(
  val onVideoClick: (Video) -> Unit,
  val video: Video,
  val classId: Int,
) : () -> Unit {
  /**
   * All branches behave alike: any classId, known or not, passes the stored video to onVideoClick
   * once.
   */
  override fun invoke() {
    when (this.classId) {
      0 -> {
        this.onVideoClick(this.video)
        return
      }
      1 -> {
        this.onVideoClick(this.video)
        return
      }
      2 -> {
        this.onVideoClick(this.video)
        return
      }
      else -> {
        this.onVideoClick(this.video)
        return
      }
    }
  }
}
