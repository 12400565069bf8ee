/*
 * Captures every argument of the activity's OverviewTabContent at construction so the overview tab
 * can be handed around as one object and drawn later by invoking it.
 */
package app.torvozo.mpvrx.ui.mediainfo

import androidx.compose.runtime.Composable
import app.torvozo.mpvrx.utils.media.MediaInfoOps

// Renders the overview tab of the activity with the captured values.
internal class OverviewTabContentBinding(
  private val activity: MediaInfoActivity,
  private val data: MediaInfoOps.MediaInfoData,
  private val formatTime: String,
  private val entries: List<*>,
  private val chapterCount: Int,
  private val videoCount: Int,
  private val audioCount: Int,
  private val subtitleCount: Int,
) {
  @Composable
  operator fun invoke() {
    // Arguments are forwarded by position in constructor order, and the four counts are all Int,
    // so swapping two of them would still compile but show the wrong numbers.
    activity.OverviewTabContent(
      data,
      formatTime,
      entries,
      chapterCount,
      videoCount,
      audioCount,
      subtitleCount,
    )
  }
}
