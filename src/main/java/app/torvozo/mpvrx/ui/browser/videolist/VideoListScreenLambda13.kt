/*
 * Renders one lazy-list item per call, in one of two variants picked by classId: 0 draws a
 * VideoWithPlaybackInfo from a video list, and 1 draws a RecentlyPlayedItem as either a video card
 * or a playlist folder card. The constructor used fixes the variant and decides what the shared
 * extra and callback fields hold. Each invoke reads the index and composer from its arguments and
 * decides whether to skip. Otherwise it builds click callbacks cached in composer slots, then
 * calls VideoCard or FolderCard. The slot reads and replace groups must come in the same order on
 * every composition for the cached callbacks to line up.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.torvozo.mpvrx.ui.browser.videolist

import androidx.compose.runtime.Composer
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.State

import app.torvozo.mpvrx.domain.media.model.VideoFolder
import app.torvozo.mpvrx.ui.browser.cards.VideoCardKt
import app.torvozo.mpvrx.ui.browser.cards.VideoCardUiConfig
import app.torvozo.mpvrx.ui.browser.recentlyplayed.RecentlyPlayedItem
import app.torvozo.mpvrx.ui.browser.recentlyplayed.RecentlyPlayedItem.PlaylistItem
import app.torvozo.mpvrx.ui.browser.recentlyplayed.RecentlyPlayedItem.VideoItem
import app.torvozo.mpvrx.ui.browser.recentlyplayed.RecentlyPlayedScreenLambda12
import app.torvozo.mpvrx.ui.browser.recentlyplayed.RecentlyPlayedScreenLambda13
import app.torvozo.mpvrx.ui.browser.recentlyplayed.RecentlyPlayedScreenLambda16
import app.torvozo.mpvrx.ui.browser.recentlyplayed.RecentlyPlayedScreenLambda17
import app.torvozo.mpvrx.ui.browser.recentlyplayed.RecentlyPlayedScreenLambda18
import app.torvozo.mpvrx.ui.browser.selection.SelectionManager
import app.torvozo.mpvrx.ui.icons.AppIcon
import app.torvozo.mpvrx.ui.icons.Icons

import kotlin.Function

import kotlinx.coroutines.CoroutineScope
import app.torvozo.mpvrx.compat.shouldExecute
import app.torvozo.mpvrx.compat.end

/**
 * Of invoke's four untyped arguments only the second (item index), third (composer) and fourth
 * (change flags) are read; the first is ignored.
 */
class VideoListScreenLambda13 : Function4<Any?, Any?, Any?, Any?, Unit> {
  val classId: Int
  val videos: List<Any?>
  val selectionManager: SelectionManager
  val onAction: Function1<Any?, Unit>
  val videoCardConfig: VideoCardUiConfig
  /**
   * Holds the search path for variant 0 or the CoroutineScope for variant 1, while callback holds
   * the long-press handler or the navigation function; invoke casts both by classId, so a value
   * stored for the wrong variant fails with a ClassCastException.
   */
  val extra: Any?
  val callback: Function<*>
  /**
   * Its value is read during composition to choose between the selection-toggle callback and the
   * action callback; in the playlist path the State object itself is also handed to the thumbnail
   * callback.
   */
  val watchEnabled: State<Boolean>
  /**
   * Its value is read on each composition and passed to the card in the position that invoke's
   * local names showProgress.
   */
  val state: State<Boolean>

  /**
   * Builds variant 1, the recently played items; the scope and the navigation function go into the
   * shared extra and callback fields.
   */
  constructor(
    videos: List<Any?>,
    selectionManager: SelectionManager,
    onAction: Function1<Any?, Unit>,
    videoCardConfig: VideoCardUiConfig,
    scope: CoroutineScope,
    onNavigate: Function2<*, *, *>,
    watchEnabled: State<Boolean>,
    state: State<Boolean>,
  ) {
    this.classId = 1
    this.videos = videos
    this.selectionManager = selectionManager
    this.onAction = onAction
    this.videoCardConfig = videoCardConfig
    this.extra = scope
    this.callback = onNavigate
    this.watchEnabled = watchEnabled
    this.state = state
  }

  /**
   * Builds variant 0, the video list; searchPath may be null, in which case no card is marked
   * current.
   */
  constructor(
    videos: List<Any?>,
    searchPath: String?,
    selectionManager: SelectionManager,
    onAction: Function1<Any?, Unit>,
    onLongAction: Function1<Any?, Unit>,
    videoCardConfig: VideoCardUiConfig,
    watchEnabled: State<Boolean>,
    state: State<Boolean>,
  ) {
    this.classId = 0
    this.videos = videos
    this.extra = searchPath
    this.selectionManager = selectionManager
    this.onAction = onAction
    this.callback = onLongAction
    this.videoCardConfig = videoCardConfig
    this.watchEnabled = watchEnabled
    this.state = state
  }

  override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?) {
    // Sentinel the composer returns for a slot that was never written, so each cached callback is
    // created on the first composition.
    val empty = Composer.Companion.Empty
    val showProgress = state
    val onLongAction = callback
    val any = extra
    val onAction = this.onAction
    val videos = this.videos
    when (classId) {
      0 -> {
        val searchPath = any as String?
        val onLongClick = onLongAction as Function1<Any?, Unit>
        val index = p2 as Int
        val composer = p3 as GapComposer
        var changed = p4 as Int
        // Mark the index as changed when the caller did not supply its state.
        if ((changed and 0x30) == 0) {
          // For example, p4 = 0 with a new index gives 32, and p4 = 128 with an unchanged index
          // gives 144, which makes the masked test below false.
          changed = changed or if (composer.changed(index)) 32 else 16
        }
        // When shouldExecute returns false the else branch skips to the group end, keeping the
        // card from the previous composition.
        if (composer.shouldExecute(changed and 1, (changed and 0x91) != 144)) {
          val info = videos[index] as VideoWithPlaybackInfo
          // True only for a non-null searchPath equal to the video's path, e.g. searchPath
          // "/m/a.mp4" and path "/m/a.mp4" give true.
          val isCurrent = if (searchPath != null) info.video.path == searchPath else false
          val video = info.video
          val progressPercentage = info.progressPercentage
          // Selection is looked up by the video here, while variant 1 looks it up by the list
          // item.
          val isSelected = selectionManager.isSelected(video)
          val isOldAndUnplayed = info.isOldAndUnplayed
          val isWatched = info.isWatched
          // In selection mode the card toggles its selection, otherwise it runs the action.
          val onSelectOrOpen: Function0<Unit>
          if (watchEnabled.value) {
            // Each branch gets its own replace group and slot, so flipping selection mode does not
            // hand one branch's cached callback to the other.
            composer.startReplaceGroup(41953038)
            val invalid = composer.changed(selectionManager) or composer.changed(info)
            var remembered = composer.rememberedValue()
            // A new callback is stored whenever the manager or the item has changed, so an index
            // never keeps a lambda bound to an item it no longer shows.
            if (invalid || remembered === empty) {
              remembered = VideoListScreenLambda16(selectionManager, info, 1)
              composer.updateRememberedValue(remembered)
            }
            onSelectOrOpen = remembered as Function0<Unit>
            composer.end(false)
          } else {
            composer.startReplaceGroup(42047929)
            val invalid = composer.changed(onAction) or composer.changed(info)
            var remembered = composer.rememberedValue()
            if (invalid || remembered === empty) {
              remembered = VideoListScreenLambda17(onAction, info, 3)
              composer.updateRememberedValue(remembered)
            }
            onSelectOrOpen = remembered as Function0<Unit>
            composer.end(false)
          }
          val showProgressValue = showProgress.value
          // onClick and onLongClick sit outside the groups and are read in this fixed order after
          // them; reordering these reads would pair each cached lambda with the wrong slot.
          val clickInvalid = composer.changed(onAction) or composer.changed(info)
          var onClick = composer.rememberedValue()
          if (clickInvalid || onClick === empty) {
            onClick = VideoListScreenLambda17(onAction, info, 4)
            composer.updateRememberedValue(onClick)
          }
          val longClickInvalid = composer.changed(onLongClick) or composer.changed(info)
          var onLongClickAction = composer.rememberedValue()
          if (longClickInvalid || onLongClickAction === empty) {
            onLongClickAction = VideoListScreenLambda17(onLongClick, info, 5)
            composer.updateRememberedValue(onLongClickAction)
          }
          // Variant 0 passes false and 0 where Lambda15 passes its grid flag and column count, so
          // this card never gets a grid flag or a column count.
          VideoCardKt.VideoCard(
            video, onClick as Function0<Unit>, null, isCurrent, onLongClickAction as Function0<Unit>, isSelected,
            progressPercentage, isOldAndUnplayed, isWatched, onSelectOrOpen, false, 0, showProgressValue, false,
            videoCardConfig, composer, 0, 1572870, 59396,
          )
        } else {
          composer.skipToGroupEnd()
        }
      }

      else -> {
        // The casts undo what the first constructor stored in the shared fields.
        val scope = any as CoroutineScope
        val onNavigate = onLongAction as Function2<Any?, Any?, Unit>
        val index = p2 as Int
        val composer = p3 as GapComposer
        val changedInput = p4 as Int
        val changed =
          if ((changedInput and 0x30) == 0) changedInput or (if (composer.changed(index)) 32 else 16) else changedInput
        if (composer.shouldExecute(changed and 1, (changed and 0x91) != 144)) {
          val item = videos[index] as RecentlyPlayedItem
          // Only VideoItem and PlaylistItem are drawn; each path opens its own replace group,
          // closed after its card call, so an index whose item changes type does not reuse the
          // other path's slots.
          val isVideo = item is VideoItem
          val selectionMode = watchEnabled
          if (isVideo) {
            composer.startReplaceGroup(639718109)
            val videoItem = item as VideoItem
            val video = videoItem.video
            // Looked up by the list item, not by its video as in variant 0.
            val isSelected = selectionManager.isSelected(item)
            val onSelectOrOpen: Function0<Unit>
            if (selectionMode.value) {
              composer.startReplaceGroup(640239994)
              val invalid = composer.changed(selectionManager) or composer.changed(item)
              var remembered = composer.rememberedValue()
              if (invalid || remembered === empty) {
                remembered = RecentlyPlayedScreenLambda12(selectionManager, videoItem, 0)
                composer.updateRememberedValue(remembered)
              }
              onSelectOrOpen = remembered as Function0<Unit>
              composer.end(false)
            } else {
              composer.startReplaceGroup(640326918)
              // Unlike the selection branch, this callback also depends on onAction, so passing a
              // new action function recreates it.
              val invalid =
                composer.changed(selectionManager) or composer.changed(item) or composer.changed(onAction)
              var remembered = composer.rememberedValue()
              if (invalid || remembered === empty) {
                remembered = RecentlyPlayedScreenLambda13(selectionManager, videoItem, onAction, 0)
                composer.updateRememberedValue(remembered)
              }
              onSelectOrOpen = remembered as Function0<Unit>
              composer.end(false)
            }
            val showProgressValue = showProgress.value
            val clickInvalid =
              composer.changed(selectionManager) or composer.changed(item) or composer.changed(onAction)
            var onClick = composer.rememberedValue()
            if (clickInvalid || onClick === empty) {
              onClick = RecentlyPlayedScreenLambda13(selectionManager, videoItem, onAction, 1)
              composer.updateRememberedValue(onClick)
            }
            val managerChanged = composer.changed(selectionManager)
            val longClickInvalid = composer.changed(item) or managerChanged
            var onLongClick = composer.rememberedValue()
            if (longClickInvalid || onLongClick === empty) {
              onLongClick = RecentlyPlayedScreenLambda12(selectionManager, videoItem, 1)
              composer.updateRememberedValue(onLongClick)
            }
            // Recently played videos get no progress, no old or watched state and no current
            // marker.
            VideoCardKt.VideoCard(
              video, onClick as Function0<Unit>, null, false, onLongClick as Function0<Unit>, isSelected, null,
              false, false, onSelectOrOpen, false, 0, showProgressValue, false, videoCardConfig, composer,
              1572864, 6, 125324,
            )
            composer.end(false)
          } else {
            // Any other subtype opens and closes an empty group before throwing
            // NoWhenBranchMatchedException, so group nesting stays balanced.
            if (item !is PlaylistItem) {
              composer.startReplaceGroup(1129013165)
              composer.end(false)
              throw NoWhenBranchMatchedException()
            }
            composer.startReplaceGroup(640891707)
            val playlistItem = item
            val playlist = playlistItem.playlist
            // Playlists are shown as folder cards; the update time is converted to seconds.
            val folder = VideoFolder(
              playlist.id.toString(),
              playlist.name,
              "",
              playlistItem.videoCount,
              0L,
              0L,
              playlist.updatedAt / 1000L,
            )
            val isSelected = selectionManager.isSelected(item)
            val icon: AppIcon = Icons.Filled.PlaylistPlay
            // scope and onNavigate are checked with changedInstance, so only a different object,
            // not an equal one, rebuilds the open callback.
            val clickInvalid = composer.changed(selectionManager) or composer.changed(item) or
              composer.changedInstance(scope) or composer.changedInstance(onNavigate)
            var onClick = composer.rememberedValue()
            if (clickInvalid || onClick === empty) {
              onClick = RecentlyPlayedScreenLambda16(selectionManager, playlistItem, scope, onNavigate, 0)
              composer.updateRememberedValue(onClick)
            }
            val longClickInvalid = composer.changed(selectionManager) or composer.changed(item)
            var onLongClick = composer.rememberedValue()
            if (longClickInvalid || onLongClick === empty) {
              onLongClick = RecentlyPlayedScreenLambda17(selectionManager, playlistItem, 0)
              composer.updateRememberedValue(onLongClick)
            }
            // The thumbnail callback is rebuilt when the selection-mode State object itself
            // changes, not its value; it receives that State rather than a snapshot of its value.
            val stateOrManagerChanged = composer.changed(selectionMode) or composer.changed(selectionManager)
            val thumbnailInvalid = composer.changed(item) or stateOrManagerChanged or
              composer.changedInstance(scope) or composer.changedInstance(onNavigate)
            var onThumbnailClick = composer.rememberedValue()
            if (thumbnailInvalid || onThumbnailClick === empty) {
              onThumbnailClick =
                RecentlyPlayedScreenLambda18(selectionManager, playlistItem, scope, selectionMode, onNavigate, 0)
              composer.updateRememberedValue(onThumbnailClick)
            }
            // Playlist cards pass the PlaylistPlay icon and the thumbnail callback, and the third
            // argument stays null as in every card call in this class.
            VideoCardKt.FolderCard(
              folder, onClick as Function0<Unit>, null, false, onLongClick as Function0<Unit>, isSelected,
              onThumbnailClick as Function0<Unit>, true, icon, 0, null, false, false, null, null, composer,
              113249280, 48, 30212,
            )
            composer.end(false)
          }
        } else {
          composer.skipToGroupEnd()
        }
      }
    }
  }
}
