/*
 * Offers this package's dialogs, and the file system screen, as functions that take a Composer and
 * change flags last. Each wraps a call to the ordinary composable in runRestartable, with a fixed
 * Int key and a lambda object built from the same arguments. SortDialog also takes a default mask,
 * from which it picks each optional argument's value before the call.
 */
package app.torvozo.mpvrx.ui.browser.dialogs

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import app.torvozo.mpvrx.compat.runRestartable

// The dialogs in the compiled form (composer and change flags last) that lowered callers of this
// package use; a bit set in a default mask means "use the default".

fun SortDialog(
  visible: Boolean,
  onDismiss: () -> Unit,
  title: String,
  sortType: String,
  onSortTypeChange: (String) -> Unit,
  sortOrderAsc: Boolean,
  onSortOrderChange: (Boolean) -> Unit,
  types: List<String>,
  icons: List<ImageVector>,
  getLabelForType: (String, Boolean) -> Pair<String, String>,
  modifier: Modifier?,
  visibilityToggles: List<VisibilityToggle>?,
  multiViewModeSelector: MultiViewModeSelector?,
  viewModeSelector: ViewModeSelector?,
  gridColumnSelector: GridColumnSelector?,
  secondGridColumnSelector: GridColumnSelector?,
  showSortOptions: Boolean,
  showViewOptions: Boolean,
  showGridOptions: Boolean,
  composer: Composer,
  changed: Int,
  changed1: Int,
  default: Int,
) = runRestartable(
  composer, -1868428226,
  SortDialogLambda0(
    visible, onDismiss, title, sortType, onSortTypeChange, sortOrderAsc, onSortOrderChange, types, icons, getLabelForType, modifier ?: Modifier,
    visibilityToggles.orEmpty(), multiViewModeSelector, viewModeSelector, gridColumnSelector, secondGridColumnSelector,
    showSortOptions, showViewOptions, showGridOptions, changed, changed1, default,
  ),
) {
  // Bit i of default stands for parameter i, counting from visible at 0. Only bits 10 to 18 are
  // read, so the first ten arguments always pass through. For example, default = 4096 (1 shl 12)
  // sets bit 12, and multiViewModeSelector becomes null whatever was passed.
  fun isDefault(index: Int) = default and (1 shl index) != 0
  // With its bit clear, a null modifier still becomes Modifier and a null toggle list becomes an
  // empty list. With bits 16 to 18 set, the show flags are true whatever was passed.
  SortDialog(
    visible, onDismiss, title, sortType, onSortTypeChange, sortOrderAsc, onSortOrderChange, types, icons,
    getLabelForType,
    modifier = if (isDefault(10)) Modifier else modifier ?: Modifier,
    visibilityToggles = if (isDefault(11)) emptyList() else visibilityToggles.orEmpty(),
    multiViewModeSelector = if (isDefault(12)) null else multiViewModeSelector,
    viewModeSelector = if (isDefault(13)) null else viewModeSelector,
    gridColumnSelector = if (isDefault(14)) null else gridColumnSelector,
    secondGridColumnSelector = if (isDefault(15)) null else secondGridColumnSelector,
    showSortOptions = isDefault(16) || showSortOptions,
    showViewOptions = isDefault(17) || showViewOptions,
    showGridOptions = isDefault(18) || showGridOptions,
  )
}

fun DialogSectionTitle(text: String, composer: Composer, changed: Int) =
  runRestartable(composer, 1442531425, SortDialogLambda16(changed, text, 0)) { DialogSectionTitle(text) }

fun GridColumnsNextSection(
  gridColumnSelector: GridColumnSelector?,
  secondGridColumnSelector: GridColumnSelector?,
  composer: Composer,
  changed: Int,
) = runRestartable(composer, -1120745861, SortDialogLambda12(gridColumnSelector, secondGridColumnSelector, changed, 0)) {
  GridColumnsNextSection(gridColumnSelector, secondGridColumnSelector)
}

fun FolderPickerDialog(
  modifier: Modifier?,
  isOpen: Boolean,
  initialPath: String?,
  onDismiss: () -> Unit,
  onFolderSelected: (String) -> Unit,
  composer: Composer,
  changed: Int,
) = runRestartable(composer, 1014766447, FolderPickerDialogLambda0(modifier ?: Modifier, isOpen, initialPath, onDismiss, onFolderSelected, changed)) {
  // The null modifier is passed through here; FolderPickerDialog falls back to Modifier itself.
  FolderPickerDialog(modifier, isOpen, initialPath, onDismiss, onFolderSelected)
}

/**
 * The screen is named in full because it is not imported and this package has its own
 * FileSystemBrowserScreen taking a composer and flags.
 */
fun FileSystemBrowserScreen(path: String, composer: Composer, changed: Int) =
  runRestartable(composer, 1317035460, SortDialogLambda16(changed, path, 2)) { app.torvozo.mpvrx.ui.browser.filesystem.FileSystemBrowserScreen(path) }
