/*
 * Chooses which top bar the browser shows, and selection mode takes priority over search, which
 * takes priority over the normal bar. The selection bar is always built in the All mode, so it
 * gets select-all, rename, copy, move and delete. Its close button calls onCloseCurrentFolder,
 * while onBackClick goes to its cancel slot. The search and normal bars both use onBackClick for
 * their back arrow. The scroll offset from LocalBrowserTopBarScrollOffsetPx is passed only to the
 * normal bar, which uses it to slide vertically.
 */
package app.torvozo.mpvrx.ui.browser.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Suppress("ModifierParameter")
@Composable
fun BrowserTopBar(
  title: String,
  showNavigation: Boolean,
  selectedCount: Int,
  totalCount: Int,
  onBackClick: () -> Unit,
  modifier: Modifier = Modifier,
  onSearchClick: () -> Unit = {},
  onSortClick: () -> Unit = {},
  onViewModeClick: () -> Unit = {},
  onRefreshClick: () -> Unit = {},
  onSelectAllClick: () -> Unit = {},
  onMoreClick: () -> Unit = {},
  isSearchActive: Boolean = false,
  onFilterClick: () -> Unit = {},
  onRenameClick: () -> Unit = {},
  onDeleteClick: () -> Unit = {},
  onCopyClick: () -> Unit = {},
  onMoveClick: () -> Unit = {},
  onShareClick: () -> Unit = {},
  onCloseCurrentFolder: () -> Unit = {},
  onSettings: () -> Unit = {},
  onHelp: () -> Unit = {},
  searchContent: @Composable () -> Unit = {},
  isInSelectionMode: Boolean = false,
) {
  // Read on every composition before branching, but only the normal bar consumes it.
  val topBarOffsetPx = LocalBrowserTopBarScrollOffsetPx.current

  // When selection and search are both active the selection bar wins, and isSearchActive then only
  // blanks its count title.
  if (isInSelectionMode) {
    SelectionTopBar(
      selectedCount = selectedCount,
      totalCount = totalCount,
      selectionMode = MainSelectionMode.All,
      onCancel = onBackClick,
      onSelectAll = onSelectAllClick,
      onCopy = onCopyClick,
      onMove = onMoveClick,
      onShare = onShareClick,
      onDelete = onDeleteClick,
      onRename = onRenameClick,
      onClose = onCloseCurrentFolder,
      isSearchActive = isSearchActive,
      modifier = modifier,
    )
  } else if (isSearchActive) {
    // The search bar receives only the title, back action and caller-supplied search field; sort,
    // filter and the other callbacks have no effect in this state.
    VaultStyleSearchTopBar(
      title = title,
      onBackClick = onBackClick,
      modifier = modifier,
      searchContent = searchContent,
    )
  } else {
    NormalTopBar(
      title = title,
      showNavigation = showNavigation,
      onBackClick = onBackClick,
      onSearchClick = onSearchClick,
      onSortClick = onSortClick,
      onViewModeClick = onViewModeClick,
      onRefreshClick = onRefreshClick,
      onSelectAllClick = onSelectAllClick,
      onMoreClick = onMoreClick,
      onFilterClick = onFilterClick,
      modifier = modifier,
      topBarOffsetPx = topBarOffsetPx,
      onSettings = onSettings,
      onHelp = onHelp,
    )
  }
}
