/*
 * Keeps every argument of one SortDialog call, plus its two change-flag words and its default
 * flags, so Compose can replay that call later through this Composer-and-Int function. The
 * file-level suppressions let it reference Compose runtime members outside their usual visibility.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.torvozo.mpvrx.ui.browser.dialogs

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * Properties follow SortDialog's parameter order and invoke forwards them by position, so adding
 * or reordering a SortDialog parameter needs the same change here. The three flag fields are
 * passed after the Composer.
 */
class SortDialogLambda0(
  val visible: Boolean,
  val onDismiss: () -> Unit,
  val title: String,
  val sortType: String,
  val onSortTypeChange: (String) -> Unit,
  val sortOrderAsc: Boolean,
  val onSortOrderChange: (Boolean) -> Unit,
  val types: List<String>,
  val icons: List<ImageVector>,
  val getLabelForType: (String, Boolean) -> Pair<String, String>,
  val modifier: Modifier,
  val visibilityToggles: List<VisibilityToggle>,
  val multiViewModeSelector: MultiViewModeSelector?,
  val viewModeSelector: ViewModeSelector?,
  val gridColumnSelector: GridColumnSelector?,
  val secondGridColumnSelector: GridColumnSelector?,
  val showSortOptions: Boolean,
  val showViewOptions: Boolean,
  val showGridOptions: Boolean,
  val changedFlags: Int,
  val changedFlags1: Int,
  val defaultFlags: Int,
) : Function2<Composer, Int, Unit> {
  // Restarts SortDialog with the captured arguments when its scope is recomposed.
  override operator fun invoke(composer: Composer, changed: Int) {
    // The captured flags are used, not this invoke's changed, and the low bit is set before
    // updateChangedFlags.
    SortDialog(
      visible,
      onDismiss,
      title,
      sortType,
      onSortTypeChange,
      sortOrderAsc,
      onSortOrderChange,
      types,
      icons,
      getLabelForType,
      modifier,
      visibilityToggles,
      multiViewModeSelector,
      viewModeSelector,
      gridColumnSelector,
      secondGridColumnSelector,
      showSortOptions,
      showViewOptions,
      showGridOptions,
      composer,
      updateChangedFlags(changedFlags or 0b0001),
      updateChangedFlags(changedFlags1),
      defaultFlags
    )
  }
}
