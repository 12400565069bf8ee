/*
 * Holds one full set of SortDialog arguments in an object whose invoke forwards them unchanged, so
 * the dialog can be stored and called later as a composable.
 */
package app.torvozo.mpvrx.ui.browser.dialogs

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import kotlin.Unit

internal class SortDialogLambda5(
  private val showSortSection: Boolean,
  private val onDismiss: () -> Unit,
  private val sortByTitle: String,
  private val sortOrderTitle: String,
  private val onSortTypeSelected: (String) -> Unit,
  private val ascending: Boolean,
  private val onOrderChanged: (Boolean) -> Unit,
  private val sortTypes: List<String>,
  private val selectedSortTypes: List<ImageVector>,
  private val content: (String, Boolean) -> Pair<String, String>,
  private val modifier: Modifier,
  private val fields: List<VisibilityToggle>,
  private val multiViewModeSelector: MultiViewModeSelector?,
  private val viewModeSelector: ViewModeSelector?,
  private val gridColumnSelector: GridColumnSelector,
  private val gridColumnSelector2: GridColumnSelector,
  private val multiViewChecked: Boolean,
  private val viewChecked: Boolean,
  private val fieldsExpanded: Boolean,
) {
  /**
   * The arguments are positional, so their order must match SortDialog's parameter list. Here
   * fieldsExpanded is a plain Boolean and both grid selectors are non-null, whereas
   * SortDialogLambda4 takes a MutableState and nullable selectors.
   */
  @Composable
  operator fun invoke() {
    SortDialog(
      showSortSection,
      onDismiss,
      sortByTitle,
      sortOrderTitle,
      onSortTypeSelected,
      ascending,
      onOrderChanged,
      sortTypes,
      selectedSortTypes,
      content,
      modifier,
      fields,
      multiViewModeSelector,
      viewModeSelector,
      gridColumnSelector,
      gridColumnSelector2,
      multiViewChecked,
      viewChecked,
      fieldsExpanded,
    )
  }
}
