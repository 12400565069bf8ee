package app.torvozo.mpvrx.ui.browser.dialogs

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.FilterChip
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SegmentedButton
import androidx.compose.material3.SegmentedButtonDefaults
import androidx.compose.material3.SingleChoiceSegmentedButtonRow
import androidx.compose.material3.SingleChoiceSegmentedButtonRowScope
import androidx.compose.material3.Slider
import androidx.compose.material3.`SliderKt$$ExternalSyntheticLambda8`
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.torvozo.mpvrx.compat.ui
import app.torvozo.mpvrx.ui.icons.Icons

/**
 * The browser's sort and view options dialog. [types] are the sort type labels, [icons] the icon
 * of each type by position, and [getLabelForType] names the ascending and descending directions of
 * a type. The sections below the sort options appear when their selector is given.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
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
  modifier: Modifier = Modifier,
  visibilityToggles: List<VisibilityToggle> = emptyList(),
  multiViewModeSelector: MultiViewModeSelector? = null,
  viewModeSelector: ViewModeSelector? = null,
  gridColumnSelector: GridColumnSelector? = null,
  secondGridColumnSelector: GridColumnSelector? = null,
  showSortOptions: Boolean = true,
  showViewOptions: Boolean = true,
  showGridOptions: Boolean = true,
) {
  val fieldsExpanded = rememberSaveable { mutableStateOf(false) }
  val (ascendingLabel, descendingLabel) = getLabelForType(sortType, sortOrderAsc)
  val body =
    SortDialogLambda4(
      showSortOptions, sortType, onSortTypeChange, types, icons, sortOrderAsc, onSortOrderChange, ascendingLabel,
      descendingLabel, multiViewModeSelector, viewModeSelector, gridColumnSelector.takeIf { showGridOptions },
      secondGridColumnSelector.takeIf { showGridOptions }, visibilityToggles, showViewOptions, showViewOptions, fieldsExpanded,
    )
  SortDialogShell(
    onDismissRequest = onDismiss,
    isVisible = visible,
    title = title,
    confirmButton = {
      TextButton(onClick = onDismiss) {
        Text("Done", fontWeight = FontWeight.Bold)
      }
    },
    dismissButton = {},
    modifier = modifier,
  ) { body() }
}

/** The sort type chips, each with the icon at its position in [fieldsTypes]. */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun SortTypeSelector(
  currentType: String,
  onTypeSelected: (String) -> Unit,
  availableTypes: List<String>,
  fieldsTypes: List<ImageVector>,
  modifier: Modifier = Modifier,
) {
  FlowRow(modifier, horizontalArrangement = Arrangement.spacedBy(6.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
    availableTypes.forEachIndexed { index, type ->
      FilterChip(
        selected = type == currentType,
        onClick = { onTypeSelected(type) },
        label = { Text(type) },
        leadingIcon = fieldsTypes.getOrNull(index)?.let { icon ->
          { Icon(icon, contentDescription = null, modifier = Modifier.size(18.dp)) }
        },
      )
    }
  }
}

/** Ascending and descending buttons; the ascending one sends true. */
@Composable
fun SortOrderSelector(
  ascending: Boolean,
  onOrderChanged: (Boolean) -> Unit,
  ascendingLabel: String,
  descendingLabel: String,
  modifier: Modifier = Modifier,
) {
  SingleChoiceSegmentedButtonRow(modifier) {
    listOf(ascendingLabel, descendingLabel).forEachIndexed { index, label ->
      SegmentedButton(
        selected = (index == 0) == ascending,
        onClick = SortDialogLambda29(index, 0, onOrderChanged as (Any?) -> Any?),
        shape = SegmentedButtonDefaults.itemShape(index, 2),
        colors = sortDialogSegmentColors(),
        // The first commit's arrow: up for ascending, down for descending.
        icon = ui(SortDialogLambda30(index, 0)),
        label = { Text(label) },
      )
    }
  }
}

/** One button per [ViewModeOption] of [selector]; a tap runs the option (the first commit's body: SliderKt lambda 8 id 3). */
@Composable
fun SingleChoiceSegmentedButtonRowScope.MultiViewModeButtons(selector: MultiViewModeSelector, enabled: Boolean) {
  `SliderKt$$ExternalSyntheticLambda8`(selector, enabled, 3)(this, currentComposer, 0)
}

/** The list and grid buttons of [selector] (the first commit's body: SliderKt lambda 8 id 4). */
@Composable
fun SingleChoiceSegmentedButtonRowScope.ViewModeButtons(selector: ViewModeSelector, enabled: Boolean) {
  `SliderKt$$ExternalSyntheticLambda8`(selector, enabled, 4)(this, currentComposer, 0)
}

/** Frame of the browser dialogs: nothing while hidden, else an alert dialog with a bold title. */
@Composable
fun SortDialogShell(
  onDismissRequest: () -> Unit,
  isVisible: Boolean,
  title: String,
  confirmButton: @Composable () -> Unit,
  dismissButton: @Composable () -> Unit,
  modifier: Modifier = Modifier,
  content: @Composable ColumnScope.() -> Unit,
) {
  if (!isVisible) return
  AlertDialog(
    onDismissRequest = onDismissRequest,
    confirmButton = confirmButton,
    modifier = modifier,
    dismissButton = dismissButton,
    title = {
      Text(title, style = MaterialTheme.typography.headlineSmall, fontWeight = FontWeight.Bold)
    },
    text = { Column(content = content) },
    shape = MaterialTheme.shapes.extraLarge,
  )
}

@Composable
fun DialogSectionTitle(text: String) {
  Text(
    text = text,
    style = MaterialTheme.typography.titleSmall,
    color = MaterialTheme.colorScheme.primary,
    fontWeight = FontWeight.SemiBold,
    modifier = Modifier.padding(top = 10.dp, bottom = 6.dp),
  )
}

/** One slider per given grid selector; the slider value is cut to whole columns. */
@Composable
fun GridColumnsNextSection(
  gridColumnSelector: GridColumnSelector?,
  secondGridColumnSelector: GridColumnSelector?,
) {
  val selectors = listOfNotNull(gridColumnSelector, secondGridColumnSelector)
  if (selectors.isEmpty()) return
  HorizontalDivider(Modifier.padding(top = 10.dp))
  DialogSectionTitle("Grid Columns", currentComposer, 0)
  selectors.forEach { selector ->
    Row(
      Modifier.fillMaxWidth(),
      horizontalArrangement = Arrangement.SpaceBetween,
      verticalAlignment = Alignment.CenterVertically,
    ) {
      Text(selector.label, style = MaterialTheme.typography.bodyMedium)
      Text(
        selector.currentValue.toString(),
        style = MaterialTheme.typography.labelLarge,
        color = MaterialTheme.colorScheme.primary,
      )
    }
    Slider(
      value = selector.currentValue.toFloat(),
      onValueChange = SortDialogLambda13(selector, 0),
      valueRange = selector.valueRange,
      steps = selector.steps,
    )
  }
}

@Composable
private fun sortDialogSegmentColors() =
  SegmentedButtonDefaults.colors(
    activeContentColor = MaterialTheme.colorScheme.primary,
    activeBorderColor = MaterialTheme.colorScheme.primary,
  )
