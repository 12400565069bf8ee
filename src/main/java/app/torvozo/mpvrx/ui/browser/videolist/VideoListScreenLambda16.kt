/*
 * Zero-argument callback that toggles the wrapped video's selection in the SelectionManager;
 * classId 0 and every other id run the same toggle, so the id does not change behaviour.
 */
package app.torvozo.mpvrx.ui.browser.videolist

import app.torvozo.mpvrx.ui.browser.selection.SelectionManager

import kotlin.jvm.functions.Function0

class VideoListScreenLambda16 : Function0<Unit> {
  val classId: Int
  val selectionManager: SelectionManager
  val info: VideoWithPlaybackInfo

  constructor(selectionManager: SelectionManager, info: VideoWithPlaybackInfo, id: Int) {
    this.classId = id
    this.selectionManager = selectionManager
    this.info = info
  }

  override fun invoke() {
    when (classId) {
      0 -> {
        selectionManager.toggle(info.video)
      }
      else -> {
        selectionManager.toggle(info.video)
      }
    }
  }
}
