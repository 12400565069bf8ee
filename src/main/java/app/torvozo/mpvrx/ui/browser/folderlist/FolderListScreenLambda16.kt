/*
 * Stores the arguments of GridContent_8u0NR3k and, when invoked, calls it again with them
 * unchanged, the given composer and changed flags from updateChangedFlags(1).
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package app.torvozo.mpvrx.ui.browser.folderlist

import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.updateChangedFlags
import app.torvozo.mpvrx.ui.browser.selection.SelectionManager
import kotlin.Unit

class FolderListScreenLambda16(
    val folders: List<*>,
    val files: List<*>,
    val selectedKeys: Set<*>,
    val query: String,
    val columnCount: Int,
    val showThumbs: Boolean,
    val spacing: Float,
    val gridState: LazyGridState,
    val cardWidth: Float,
    val selectionManager: SelectionManager,
    val onFolderClick: Function1<*, *>,
    val onItemClick: Function1<*, *>,
    val onItemLongClick: Function1<*, *>,
    changed: Int,
) : Function2<GapComposer, Int, Unit> {
  override fun invoke(
    p1: GapComposer,
    p2: Int,
  ) {
    // cardWidth fills the ninth slot, the same float slot that FolderListScreenLambda0 fills from
    // offsetFraction before its own grid call.
    GridContent_8u0NR3k(
      folders,
      files,
      selectedKeys,
      query,
      columnCount,
      showThumbs,
      spacing,
      gridState,
      cardWidth,
      selectionManager,
      onFolderClick,
      onItemClick,
      onItemLongClick,
      p1,
      updateChangedFlags(1),
    )
  }
}
