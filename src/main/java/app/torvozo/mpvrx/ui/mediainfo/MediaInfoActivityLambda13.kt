/*
 * Wraps a call to the activity's MediaInfoContent as a two-argument composable function object.
 * The media data and the two display strings are captured at construction and passed on unchanged
 * each time it is invoked.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package app.torvozo.mpvrx.ui.mediainfo

import androidx.compose.runtime.GapComposer
import app.torvozo.mpvrx.compat.Updater

import app.torvozo.mpvrx.utils.media.MediaInfoOps.MediaInfoData

class MediaInfoActivityLambda13(
  val activity: MediaInfoActivity,
  val data: MediaInfoData,
  val primaryText: String,
  val secondaryText: String,
  changedFlags: Int,
  val classId: Int,
) : Function2<GapComposer, Int, Unit> {

  override fun invoke(composer: GapComposer, flags: Int) {
    when (classId) {
      0 -> {
        // Both branches pass updateChangedFlags(1) and ignore the incoming flags, so the call does
        // not depend on what the caller reports as changed.
        val updateChangedFlags = Updater.updateChangedFlags(1)
        activity.MediaInfoContent(data, primaryText, secondaryText, composer, updateChangedFlags)
      }

      else -> {
        val updateChangedFlags = Updater.updateChangedFlags(1)
        activity.MediaInfoContent(data, primaryText, secondaryText, composer, updateChangedFlags)
      }
    }
  }
}
