/*
 * Renders the folder at a grid index as a FolderCard. It derives a parent marker, a new-video
 * badge count and selection flags, and builds remembered zero-argument click handlers. Each
 * handler is kept in a composer slot and rebuilt only when its callback or the folder changes, so
 * the card gets the same lambda instances across recompositions. Slots are read in a fixed order,
 * so the reads that happen only under a condition sit inside replace groups.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.torvozo.mpvrx.ui.browser.folderlist

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composer
import app.torvozo.mpvrx.domain.media.model.VideoFolder
import app.torvozo.mpvrx.ui.browser.MainScreenAction
import app.torvozo.mpvrx.ui.browser.cards.FolderCard
import app.torvozo.mpvrx.ui.browser.selection.SelectionManager
import java.io.File
import app.torvozo.mpvrx.compat.shouldExecute

// Grid cell for one folder, with selection state and the new-video badge.
class FolderGridItem(
  val folders: MutableList<VideoFolder>,
  val currentPath: String?,
  val newCounts: MutableList<FolderWithNewCount>,
  val selectionManager: SelectionManager,
  val showSelection: Boolean,
  val onFolderClick: (VideoFolder) -> Unit,
  val selectedPaths: MutableSet<String>,
  val onFolderLongClick: (VideoFolder) -> Unit,
  val onFolderMenuClick: (VideoFolder) -> Unit,
) : (LazyGridItemScope, Int, Composer, Int) -> Unit {
  override fun invoke(
    lazyGridItemScope: LazyGridItemScope,
    index: Int,
    composer: Composer,
    changedFlags: Int,
  ) {
    var dirty = changedFlags
    // Bits 48 say whether the caller already knows if index changed; when both are clear, the
    // composer compares index itself and records 32 for changed or 16 for unchanged.
    if ((changedFlags and 48) == 0) {
      dirty = changedFlags or if (composer.changed(index)) 32 else 16
    }
    // Example: dirty 144 (16 plus 128, bit 1 clear) gives the arguments 0 and false; any other
    // pattern under mask 145 makes the second one true. When shouldExecute returns false,
    // skipToGroupEnd keeps the previous output.
    if (composer.shouldExecute(dirty and 1, (dirty and 145) != 144)) {
      val videoFolder = this.folders.get(index)
      // True only when currentPath's parent equals this folder's path: currentPath /a/b has parent
      // /a, so a folder with path /a is marked. A null currentPath gives false.
      val isParentOfCurrent =
        this.currentPath != null &&
          File(this.currentPath).parent == videoFolder.path
      // Takes the first entry whose folder has the same bucketId; with no match the badge count
      // falls back to 0.
      val newCount = this.newCounts.find { it.folder.bucketId == videoFolder.bucketId }
      val newVideoCount = newCount?.newVideoCount ?: 0
      val selectionManager = this.selectionManager
      val selected = this.selectionManager.isSelected(videoFolder)
      val showSelection = this.showSelection
      val onFolderClick = this.onFolderClick
      val empty = Composer.Empty
      val onSelectClick: () -> Unit
      // In selection mode a tap toggles selection through MainScreenAction; otherwise it
      // opens the folder. Each mode has its own replace group so their remembered slots never mix.
      if (showSelection) {
        composer.startReplaceGroup(-853688582)
        // The MainScreenAction is keyed on both selectionManager and the folder, so a fresh
        // instance replaces the remembered one when either changes.
        val selectionChanged = (composer.changed(selectionManager)) or (composer.changed(videoFolder))
        val rememberedSelection = composer.rememberedValue()
        if (selectionChanged || rememberedSelection == empty) {
          val selectionAction = MainScreenAction(
            8,
            selectionManager,
            videoFolder,
          )
          composer.updateRememberedValue(selectionAction)
          onSelectClick = selectionAction as () -> Unit
        } else {
          onSelectClick = rememberedSelection as () -> Unit
        }
        composer.endReplaceGroup()
      } else {
        composer.startReplaceGroup(-853622428)
        val clickChanged = (composer.changed(onFolderClick)) or (composer.changed(videoFolder))
        val rememberedClick = composer.rememberedValue()
        var folderClick: () -> Unit
        if (clickChanged || rememberedClick == empty) {
          val clickAction = FolderClickAction(
            onFolderClick,
            videoFolder,
            4,
          )
          composer.updateRememberedValue(clickAction)
          folderClick = clickAction
        } else {
          folderClick = rememberedClick as () -> Unit
        }
        onSelectClick = folderClick
        composer.endReplaceGroup()
      }
      // Selection is read two ways: selected from selectionManager.isSelected and contains from
      // selectedPaths by path, and both are passed to the card.
      val contains = this.selectedPaths.contains(videoFolder.path)
      val onLongClick: (() -> Unit)?
      if (!selectionManager.isInSelectionMode()) {
        // A long press is offered only outside selection mode, and its handler wraps
        // onFolderLongClick.
        composer.startReplaceGroup(-853375358)
        val onFolderLongClick = this.onFolderLongClick
        val longClickChanged =
          ((composer.changed(onFolderLongClick)) or (composer.changed(videoFolder)))
        val rememberedLongClick = composer.rememberedValue()
        var longClick: () -> Unit
        if (longClickChanged || rememberedLongClick == empty) {
          val longClickAction = FolderClickAction(
            onFolderLongClick,
            videoFolder,
            5,
          )
          composer.updateRememberedValue(longClickAction)
          longClick = longClickAction
        } else {
          longClick = rememberedLongClick as () -> Unit
        }
        onLongClick = longClick
        composer.endReplaceGroup()
      } else {
        // The empty group keeps a group present in both branches, so switching modes replaces this
        // group instead of misaligning the slots read after it; the card then gets a null
        // long-click handler.
        composer.startReplaceGroup(-853317419)
        composer.endReplaceGroup()
        onLongClick = null
      }
      // The card's main click wraps onFolderClick whatever showSelection is, unlike onSelectClick,
      // which does so only outside selection mode. This slot lies outside any replace group, so it
      // is read on every run.
      val cardClickCallback = this.onFolderClick
      val cardClickChanged = (composer.changed(cardClickCallback)) or (composer.changed(videoFolder))
      val rememberedCardClick = composer.rememberedValue()
      var onCardClick: () -> Unit
      if (cardClickChanged || rememberedCardClick == empty) {
        val cardClickAction = FolderClickAction(
          cardClickCallback,
          videoFolder,
          6,
        )
        composer.updateRememberedValue(cardClickAction)
        onCardClick = cardClickAction
      } else {
        onCardClick = rememberedCardClick as () -> Unit
      }
      val onFolderMenuClick = this.onFolderMenuClick
      val menuChanged = (composer.changed(onFolderMenuClick)) or (composer.changed(videoFolder))
      val rememberedMenuClick = composer.rememberedValue()
      var onMenuClick: () -> Unit
      if (menuChanged || rememberedMenuClick == empty) {
        val menuAction = FolderClickAction(
          onFolderMenuClick,
          videoFolder,
          7,
        )
        composer.updateRememberedValue(menuAction)
        onMenuClick = menuAction
      } else {
        onMenuClick = rememberedMenuClick as () -> Unit
      }
      // newVideoCount is 0 when no badge entry matched, and onLongClick is null in selection mode.
      FolderCard(
        videoFolder,
        onCardClick,
        null,
        isParentOfCurrent,
        onMenuClick,
        selected,
        onSelectClick,
        false,
        null,
        newVideoCount,
        null,
        true,
        contains,
        onLongClick,
        null,
        composer,
        0,
        48,
        17796,
      )
    } else {
      composer.skipToGroupEnd()
    }
  }
}
