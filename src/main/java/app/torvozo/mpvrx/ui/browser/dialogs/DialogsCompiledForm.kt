package app.torvozo.mpvrx.ui.browser.dialogs

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import app.torvozo.mpvrx.compat.runComposable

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
) {
  val restart = composer.startRestartGroup(-1868428226)
  runComposable(restart) {
  fun isDefault(index: Int) = default and (1 shl index) != 0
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
  restart.endRestartGroup()?.updateScope(
    SortDialogLambda0(
      visible, onDismiss, title, sortType, onSortTypeChange, sortOrderAsc, onSortOrderChange, types, icons, getLabelForType,
      visibilityToggles.orEmpty(), multiViewModeSelector, viewModeSelector, gridColumnSelector, secondGridColumnSelector,
      showSortOptions, showViewOptions, showGridOptions, changed, changed1, default,
    ),
  )
}

fun DialogSectionTitle(text: String, composer: Composer, changed: Int) = runComposable(composer) { DialogSectionTitle(text) }

fun GridColumnsNextSection(
  gridColumnSelector: GridColumnSelector?,
  secondGridColumnSelector: GridColumnSelector?,
  composer: Composer,
  changed: Int,
) = runComposable(composer) { GridColumnsNextSection(gridColumnSelector, secondGridColumnSelector) }

fun FolderPickerDialog(
  modifier: Modifier?,
  isOpen: Boolean,
  initialPath: String?,
  onDismiss: () -> Unit,
  onFolderSelected: (String) -> Unit,
  composer: Composer,
  changed: Int,
) {
  val restart = composer.startRestartGroup(1014766447)
  runComposable(restart) { FolderPickerDialog(modifier, isOpen, initialPath, onDismiss, onFolderSelected) }
  restart.endRestartGroup()?.updateScope(
    FolderPickerDialogLambda0(modifier ?: Modifier, isOpen, initialPath, onDismiss, onFolderSelected, changed) as (Composer, Int) -> Unit,
  )
}

fun FileSystemBrowserScreen(path: String?, composer: Composer, changed: Int) =
  runComposable(composer) { app.torvozo.mpvrx.ui.browser.filesystem.FileSystemBrowserScreen(path) }
