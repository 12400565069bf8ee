package app.torvozo.mpvrx.ui.browser.videolist

import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1

class VideoListScreenLambda17 : Function0<Unit> {
  val classId: Int
  val onAction: Function1<Any?, Unit>
  val info: VideoWithPlaybackInfo

  constructor(onAction: Function1<Any?, Unit>, info: VideoWithPlaybackInfo, id: Int) {
    this.classId = id
    this.onAction = onAction
    this.info = info
  }

  /**
   * Every id forwards info.video to the captured function. Whether it acts as a tap, open or long
   * press depends only on which function was passed in.
   */
  override fun invoke() {
    when (classId) {
      0 -> {
        onAction.invoke(info.video)
      }

      1 -> {
        onAction.invoke(info.video)
      }

      2 -> {
        onAction.invoke(info.video)
      }

      3 -> {
        onAction.invoke(info.video)
      }

      4 -> {
        onAction.invoke(info.video)
      }

      else -> {
        onAction.invoke(info.video)
      }
    }
  }
}
