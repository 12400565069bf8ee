/*
 * Forwards a captured list to one of two activity composables chosen by classId. Ids 0 and 1
 * render ChaptersTabContent, and any other id renders HeroChipRow. The captured changed flags are
 * passed on with the low bit forced on.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package app.torvozo.mpvrx.ui.mediainfo

import androidx.compose.runtime.GapComposer
import app.torvozo.mpvrx.compat.Updater

class MediaInfoActivityLambda21(
  val activity: MediaInfoActivity,
  val items: List<*>,
  val changedFlags: Int,
  val classId: Int,
) : Function2<GapComposer, Int, Unit> {

  override fun invoke(composer: GapComposer, flags: Int) {
    when (classId) {
      0 -> {
        // Or-ing in 1 sets the low bit. For example, captured flags 6 become 7 before
        // updateChangedFlags is applied.
        activity.ChaptersTabContent(items, composer, Updater.updateChangedFlags(changedFlags or 1))
      }

      1 -> {
        activity.ChaptersTabContent(items, composer, Updater.updateChangedFlags(changedFlags or 1))
      }

      else -> {
        activity.HeroChipRow(items, composer, Updater.updateChangedFlags(changedFlags or 1))
      }
    }
  }
}
