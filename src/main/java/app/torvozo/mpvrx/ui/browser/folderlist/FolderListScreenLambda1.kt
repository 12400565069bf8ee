/*
 * Holds every argument of FolderListContent_r1_H6Tc so the content can be run again later; invoke
 * passes them back unchanged and in the same order, along with the supplied composer.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package app.torvozo.mpvrx.ui.browser.folderlist

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.updateChangedFlags
import app.torvozo.mpvrx.preferences.MediaLayoutMode
import app.torvozo.mpvrx.ui.browser.selection.SelectionManager
import kotlin.Unit

class FolderListScreenLambda1(
    val folders: List<*>,
    val files: List<*>,
    val selectedKeys: Set<*>,
    val query: String,
    val isLoading: Boolean,
    val loadingText: String?,
    val isEmpty: Boolean,
    val useGrid: Boolean,
    val layoutMode: MediaLayoutMode,
    val columnCount: Int,
    val showThumbs: Boolean,
    val spacing: Float,
    val listState: LazyListState,
    val gridState: LazyGridState,
    val pendingScroll: MutableState<*>,
    val selectionManager: SelectionManager,
    val onFolderClick: Function1<*, *>,
    val onItemClick: Function1<*, *>,
    val onItemLongClick: Function1<*, *>,
    val onBack: Function1<*, *>,
    changed: Int,
) : Function2<GapComposer, Int, Unit> {
  override fun invoke(
    p1: GapComposer,
    p2: Int,
  ) {
    // The changed flags are always updateChangedFlags(1) rather than anything derived from p2, so
    // the low bit is set; in FolderListScreenLambda0, that same bit is what p3 and 1 hands to
    // shouldExecute.
    FolderListContent_r1_H6Tc(
      folders,
      files,
      selectedKeys,
      query,
      isLoading,
      loadingText,
      isEmpty,
      useGrid,
      layoutMode,
      columnCount,
      showThumbs,
      spacing,
      listState,
      gridState,
      pendingScroll,
      selectionManager,
      onFolderClick,
      onItemClick,
      onItemLongClick,
      onBack,
      p1,
      updateChangedFlags(1),
    )
  }
}
