/*
 * Holds every argument of one VideoCard call and, when invoked with a composer, calls VideoCard
 * again with those same values. Only the composer comes from the caller; the flags argument of
 * invoke is not used.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package app.torvozo.mpvrx.ui.browser.cards

import androidx.compose.runtime.GapComposer
import app.torvozo.mpvrx.compat.Updater
import androidx.compose.ui.Modifier

import app.torvozo.mpvrx.domain.media.model.Video

@Suppress("UNCHECKED_CAST", "USELESS_CAST")
class VideoCardUpdate(
  val video: Video,
  val onClick: () -> Unit,
  val modifier: Modifier,
  val isSelected: Boolean,
  val onLongClick: () -> Unit,
  val isFocused: Boolean,
  val progress: Float?,
  val showFileSize: Boolean,
  val showResolution: Boolean,
  val onMoreClick: () -> Unit,
  val showFps: Boolean,
  val index: Int,
  val showDate: Boolean,
  val showSubtitles: Boolean,
  val config: VideoCardUiConfig,
  val changed: Int,
  val changed1: Int,
  val defaultFlags: Int,
) : Function2<GapComposer, Int, Unit> {
  /**
   * The flags argument is ignored: the stored changed values are reused, and only the composer
   * passed in is new.
   */
  override operator fun invoke(composer: GapComposer, flags: Int) {
	// changed is or-ed with 1 before updateChangedFlags, so its lowest bit is always set, while
	// changed1 goes through unchanged and defaultFlags is passed as stored.
	VideoCard (video, onClick, modifier,
      isSelected, onLongClick, isFocused,
      progress, showFileSize, showResolution,
      onMoreClick, showFps, index,
      showDate, showSubtitles, config,
      composer, Updater.updateChangedFlags(changed or 1), Updater.updateChangedFlags(changed1),
      defaultFlags)
  }
}
