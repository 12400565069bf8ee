package app.torvozo.mpvrx

import app.torvozo.mpvrx.domain.network.NetworkFile
import app.torvozo.mpvrx.ui.browser.networkstreaming.NetworkBrowserViewModel

/** classId 22: a tap on a video file of a network folder streams it in the player. */
class `App$$ExternalSyntheticLambda0`(
  private val classId: Int,
  private val target: Any?,
) : Function1<Any?, Unit> {
  override fun invoke(value: Any?) {
    val viewModel = target as NetworkBrowserViewModel
    viewModel.playFile(value as NetworkFile)
  }
}
