/*
 * Adds folders first and then files to a lazy grid or list scope, each run with its own key lambda
 * and composable item lambda, so every file item follows every folder item in scroll order.
 * classId 0 builds grid items and any other value builds list items; FolderListScreenLambda6 and
 * FolderListScreenLambda8 receive 0 for the grid and 1 for the list.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.torvozo.mpvrx.ui.browser.folderlist

import androidx.compose.foundation.lazy.LazyListIntervalContent
import app.torvozo.mpvrx.compat.items
import androidx.compose.foundation.lazy.grid.LazyGridIntervalContent
import androidx.compose.foundation.pager.`PagerMeasureKt$$ExternalSyntheticLambda1`
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.ComposableLambdaImpl
import app.torvozo.mpvrx.ui.browser.cards.VideoCardUiConfig
import kotlin.Unit

/** Adds folder items followed by file items; [classId] 0 targets a grid, otherwise a list. */
class FolderListScreenLambda2(
    val folders: ArrayList<*>,
    val files: ArrayList<*>,
    val onFolderClick: Function1<*, *>,
    val onItemClick: Function1<*, *>,
    val config: VideoCardUiConfig,
    offsetFraction: MutableState<*>,
    val classId: Int,
) : Function1<Any?, Unit> {
  /**
   * The state is exposed only as a read-only State, so nothing reaching it through this field can
   * write the value.
   */
  val offsetFraction: State<*> = offsetFraction

  override fun invoke(p1: Any?) {
    when (classId) {
      0 -> {
        val content = p1 as LazyGridIntervalContent
        val size = folders.size
        // Folder and file keys come from separate key lambdas over their own lists, and the grid
        // and list branches each use their own tags.
        val folderKey = `PagerMeasureKt$$ExternalSyntheticLambda1`(4, folders)
        val folderItem = FolderListScreenLambda6(folders, onFolderClick, 0)
        content.items(size, key = folderKey, itemContent = ComposableLambdaImpl(-1965066817, true, folderItem))
        val fileCount = files.size
        val fileKey = `PagerMeasureKt$$ExternalSyntheticLambda1`(5, files)
        // File items also receive the card config and the offset fraction state, which folder
        // items do not.
        val fileItem = FolderListScreenLambda8(files, onItemClick, config, offsetFraction, 0)
        content.items(fileCount, key = fileKey, itemContent = ComposableLambdaImpl(-1580646922, true, fileItem))
      }

      else -> {
        val content = p1 as LazyListIntervalContent
        val size = folders.size
        val folderKey = `PagerMeasureKt$$ExternalSyntheticLambda1`(6, folders)
        val folderItem = FolderListScreenLambda6(folders, onFolderClick, 1)
        content.items(size, key = folderKey, itemContent = ComposableLambdaImpl(-1122597411, true, folderItem))
        val fileCount = files.size
        val fileKey = `PagerMeasureKt$$ExternalSyntheticLambda1`(3, files)
        val fileItem = FolderListScreenLambda8(files, onItemClick, config, offsetFraction, 1)
        content.items(fileCount, key = fileKey, itemContent = ComposableLambdaImpl(-542146170, true, fileItem))
      }
    }
  }
}
