/*
 * Renders the folder at a lazy-item index as a FolderCard with three remembered click handlers.
 * The main and secondary handlers both wrap onFolderClick, and the menu handler is built once.
 * Both classId branches run the same steps and differ only in the FolderClickAction ids (2 and 3
 * versus 0 and 1) and the twelfth card argument, true versus false. The scope argument is never
 * read.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.torvozo.mpvrx.ui.browser.folderlist

import androidx.compose.material3.`AppBarKt$$ExternalSyntheticLambda4`
import androidx.compose.runtime.Composer

import app.torvozo.mpvrx.domain.media.model.VideoFolder
import app.torvozo.mpvrx.ui.browser.cards.FolderCard
import app.torvozo.mpvrx.compat.shouldExecute

// Folder item for a lazy grid (classId 0) or a lazy list (any other value).
class FolderItemContent(
  val folders: MutableList<VideoFolder>,
  val onFolderClick: (VideoFolder) -> Unit,
  val classId: Int,
) :
  Function4<Any, Int, Composer, Int, Unit> {
  override fun invoke(
    scope: Any,
    index: Int,
    composer: Composer,
    changedFlags: Int,
  ) {
    var dirty = changedFlags
    when (this.classId) {
      0 -> {
        // When the caller has not classified index (bits 48 clear), the composer compares it and
        // sets 32 if it changed or 16 if not.
        if ((changedFlags and 48) == 0) {
          dirty = changedFlags or if (composer.changed(index)) 32 else 16
        }
        // Example: dirty 144 passes 0 and false to shouldExecute; with bit 1 set or index changed,
        // the second argument becomes true. A false result skips to the group end and reuses what
        // was composed before.
        if (composer.shouldExecute(dirty and 1, (dirty and 145) != 144)) {
          val videoFolder = this.folders.get(index)
          // The main handler is rebuilt when either the callback or the folder differs from the
          // last composition; otherwise the stored FolderClickAction is reused, so the card keeps
          // the same lambda.
          val clickChanged =
            ((composer.changed(this.onFolderClick)) or (composer.changed(videoFolder)))
          val rememberedClick = composer.rememberedValue()
          val empty = Composer.Empty
          val onFolderClick = this.onFolderClick
          var onClick: () -> Unit
          if (clickChanged || rememberedClick == empty) {
            val clickAction = FolderClickAction(
              onFolderClick,
              videoFolder,
              2,
            )
            composer.updateRememberedValue(clickAction)
            onClick = clickAction
          } else {
            onClick = rememberedClick as () -> Unit
          }
          // The menu handler has no keys. It is created from the external lambda with argument 2
          // only while its slot is still empty, and reused after that.
          val rememberedMenuClick = composer.rememberedValue()
          var onMenuClick: () -> Unit
          if (rememberedMenuClick !== empty) {
            onMenuClick = rememberedMenuClick as () -> Unit
          } else {
            onMenuClick = `AppBarKt$$ExternalSyntheticLambda4`(2) as () -> Unit
            composer.updateRememberedValue(onMenuClick)
          }
          // The secondary handler repeats the main one's key check. It needs its own slot because
          // each rememberedValue call consumes the next slot in order.
          val secondaryChanged =
            ((composer.changed(this.onFolderClick)) or (composer.changed(videoFolder)))
          val rememberedSecondary = composer.rememberedValue()
          var onSecondaryClick: () -> Unit
          if (secondaryChanged || rememberedSecondary == empty) {
            val secondaryAction = FolderClickAction(
              onFolderClick,
              videoFolder,
              3,
            )
            composer.updateRememberedValue(secondaryAction)
            onSecondaryClick = secondaryAction
          } else {
            onSecondaryClick = rememberedSecondary as () -> Unit
          }
          // Apart from the folder and the three handlers, the card gets fixed values: false, null
          // and 0 in several positions, and true in the twelfth.
          FolderCard(
            videoFolder,
            onClick,
            null,
            false,
            onMenuClick,
            false,
            onSecondaryClick,
            false,
            null,
            0,
            null,
            true,
            false,
            null,
            null,
            composer,
            805530624,
            48,
            30084,
          )
          return
        } else {
          composer.skipToGroupEnd()
          return
        }
      }
      else -> {
        if ((changedFlags and 48) == 0) {
          dirty = changedFlags or if (composer.changed(index)) 32 else 16
        }
        // Same index check and skip rule as the classId 0 branch.
        if (composer.shouldExecute(dirty and 1, (dirty and 145) != 144)) {
          val videoFolder = this.folders.get(index)
          val clickChanged =
            ((composer.changed(this.onFolderClick)) or (composer.changed(videoFolder)))
          val rememberedClick = composer.rememberedValue()
          val empty = Composer.Empty
          val onFolderClick = this.onFolderClick
          var onClick: () -> Unit
          if (clickChanged || rememberedClick == empty) {
            val clickAction = FolderClickAction(
              onFolderClick,
              videoFolder,
              0,
            )
            composer.updateRememberedValue(clickAction)
            onClick = clickAction
          } else {
            onClick = rememberedClick as () -> Unit
          }
          val rememberedMenuClick = composer.rememberedValue()
          var onMenuClick: () -> Unit
          if (rememberedMenuClick !== empty) {
            onMenuClick = rememberedMenuClick as () -> Unit
          } else {
            onMenuClick = `AppBarKt$$ExternalSyntheticLambda4`(2) as () -> Unit
            composer.updateRememberedValue(onMenuClick)
          }
          val secondaryChanged =
            ((composer.changed(this.onFolderClick)) or (composer.changed(videoFolder)))
          val rememberedSecondary = composer.rememberedValue()
          var onSecondaryClick: () -> Unit
          if (secondaryChanged || rememberedSecondary == empty) {
            val secondaryAction = FolderClickAction(
              onFolderClick,
              videoFolder,
              1,
            )
            composer.updateRememberedValue(secondaryAction)
            onSecondaryClick = secondaryAction
          } else {
            onSecondaryClick = rememberedSecondary as () -> Unit
          }
          FolderCard(
            videoFolder,
            onClick,
            null,
            false,
            onMenuClick,
            false,
            onSecondaryClick,
            false,
            null,
            0,
            null,
            false,
            false,
            null,
            null,
            composer,
            805530624,
            48,
            30084,
          )
          return
        } else {
          composer.skipToGroupEnd()
          return
        }
      }
    }
  }
}
