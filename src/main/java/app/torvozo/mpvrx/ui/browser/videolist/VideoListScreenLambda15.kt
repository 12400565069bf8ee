/*
 * Renders one item of a video list or grid per call: it reads the VideoWithPlaybackInfo at the
 * given index, builds three click callbacks cached in composer slots, and draws a VideoCard.
 * Unlike the list-only variant it reads layoutMode to set a grid flag and passes the configured
 * column count. The slot reads must keep the same order on every composition.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.torvozo.mpvrx.ui.browser.videolist

import androidx.compose.runtime.Composer
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

import app.torvozo.mpvrx.preferences.MediaLayoutMode
import app.torvozo.mpvrx.ui.browser.cards.VideoCardKt
import app.torvozo.mpvrx.ui.browser.cards.VideoCardUiConfig
import app.torvozo.mpvrx.ui.browser.selection.SelectionManager

import app.torvozo.mpvrx.compat.shouldExecute
import app.torvozo.mpvrx.compat.end

/**
 * Only p2 (index), p3 (composer) and p4 (change flags) are used; p1 is ignored.
 */
class VideoListScreenLambda15(
  val videos: List<Any?>,
  val searchPath: String?,
  val selectionManager: SelectionManager,
  val onAction: Function1<Any?, Unit>,
  val onLongAction: Function1<Any?, Unit>,
  val columns: Int,
  val videoCardConfig: VideoCardUiConfig,
  val watchEnabled: State<Boolean>,
  val layoutMode: MutableState<MediaLayoutMode>,
  val showProgress: State<Boolean>,
) : Function4<Any?, Any?, Any?, Any?, Unit> {
  override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?) {
    val index: Int = p2 as Int
    val composer = p3 as GapComposer
    var changed: Int = p4 as Int
    // Mark the index as changed when the caller did not supply its state.
    if ((changed and 0x30) == 0) {
      changed = changed or if (composer.changed(index)) 32 else 16
    }
    // Stays false unless layoutMode holds GRID; the value is read during composition, so a layout
    // change recomposes the item.
    var isGrid = false
    // With p4 = 128 and an unchanged index the flags become 144, the second test is false, and the
    // else branch keeps the previous card.
    if (composer.shouldExecute(changed and 1, (changed and 0x91) != 144)) {
      val info = videos[index] as VideoWithPlaybackInfo
      val isCurrent = if (searchPath != null) info.video.path == searchPath else false
      val video = info.video
      val progressPercentage = info.progressPercentage
      val isSelected = selectionManager.isSelected(video)
      val isOldAndUnplayed = info.isOldAndUnplayed
      val isWatched = info.isWatched
      val selectionMode = watchEnabled.value
      val empty = Composer.Companion.Empty
      // In selection mode the card toggles its selection, otherwise it runs the action.
      val onSelectOrOpen: Function0<Unit>
      if (selectionMode) {
        // The two branches use separate replace groups so each keeps its own cached callback when
        // selection mode flips.
        composer.startReplaceGroup(-1425684176)
        val invalid = composer.changed(selectionManager) or composer.changed(info)
        var remembered = composer.rememberedValue()
        if (invalid || remembered === empty) {
          remembered = VideoListScreenLambda16(selectionManager, info, 0)
          composer.updateRememberedValue(remembered)
        }
        onSelectOrOpen = remembered as Function0<Unit>
        composer.end(false)
      } else {
        composer.startReplaceGroup(-1425589285)
        val invalid = composer.changed(onAction) or composer.changed(info)
        var remembered = composer.rememberedValue()
        if (invalid || remembered === empty) {
          remembered = VideoListScreenLambda17(onAction, info, 0)
          composer.updateRememberedValue(remembered)
        }
        onSelectOrOpen = remembered as Function0<Unit>
        composer.end(false)
      }
      if (layoutMode.value == MediaLayoutMode.GRID) {
        isGrid = true
      }
      val showProgressValue = showProgress.value
      // These two slots follow the groups in a fixed order; Lambda17 tags 1 and 2 are paired with
      // onAction and onLongAction respectively.
      val clickInvalid = composer.changed(onAction) or composer.changed(info)
      var onClick = composer.rememberedValue()
      if (clickInvalid || onClick === empty) {
        onClick = VideoListScreenLambda17(onAction, info, 1)
        composer.updateRememberedValue(onClick)
      }
      val longClickInvalid = composer.changed(onLongAction) or composer.changed(info)
      var onLongClick = composer.rememberedValue()
      if (longClickInvalid || onLongClick === empty) {
        onLongClick = VideoListScreenLambda17(onLongAction, info, 2)
        composer.updateRememberedValue(onLongClick)
      }
      // isCurrent is true only when searchPath is non-null and equals the video's path.
      VideoCardKt.VideoCard(
        video, onClick as Function0<Unit>, null, isCurrent, onLongClick as Function0<Unit>, isSelected,
        progressPercentage, isOldAndUnplayed, isWatched, onSelectOrOpen, isGrid, columns, showProgressValue, false,
        videoCardConfig, composer, 0, 1572864, 57348,
      )
    } else {
      composer.skipToGroupEnd()
    }
  }
}
