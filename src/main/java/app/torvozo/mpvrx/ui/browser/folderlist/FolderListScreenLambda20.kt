/*
 * Stores the arguments of ListContent_6qCrX9Q and, when invoked, calls it again with them
 * unchanged, the given composer and changed flags from updateChangedFlags(1).
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package app.torvozo.mpvrx.ui.browser.folderlist

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.updateChangedFlags
import app.torvozo.mpvrx.ui.browser.selection.SelectionManager
import kotlin.Unit

class FolderListScreenLambda20(
    val folders: List<*>,
    val files: List<*>,
    val selectedKeys: Set<*>,
    val query: String,
    val showThumbs: Boolean,
    val spacing: Float,
    val listState: LazyListState,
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
    // Unlike the grid version, no column count is passed; the eighth argument, cardWidth, is the
    // float slot that FolderListScreenLambda0 fills from offsetFraction.
    ListContent_6qCrX9Q(
      folders,
      files,
      selectedKeys,
      query,
      showThumbs,
      spacing,
      listState,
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
