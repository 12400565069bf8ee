package app.torvozo.mpvrx.ui.browser.dialogs

import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.tween
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.FilterChip
import androidx.compose.material3.FilterChipDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SegmentedButton
import androidx.compose.material3.SegmentedButtonDefaults
import androidx.compose.material3.SingleChoiceSegmentedButtonRow
import androidx.compose.material3.Slider
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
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
  ) {
    HorizontalDivider()
    // Only this column scrolls, so the divider above stays in place under the title.
    Column(Modifier.fillMaxWidth().verticalScroll(rememberScrollState())) {
      if (showSortOptions) {
        DialogSectionTitle("Sort by")
        FlowRow(
          Modifier.fillMaxWidth(),
          horizontalArrangement = Arrangement.spacedBy(6.dp),
          verticalArrangement = Arrangement.spacedBy(4.dp),
        ) {
          types.forEachIndexed { index, type ->
            FilterChip(
              selected = type == sortType,
              onClick = { onSortTypeChange(type) },
              label = { Text(type) },
              leadingIcon = icons.getOrNull(index)?.let { icon ->
                { Icon(icon, contentDescription = null, modifier = Modifier.size(18.dp)) }
              },
            )
          }
        }
        Spacer(Modifier.height(6.dp))
        val (ascendingLabel, descendingLabel) = getLabelForType(sortType, sortOrderAsc)
        SingleChoiceSegmentedButtonRow(Modifier.fillMaxWidth()) {
          listOf(ascendingLabel, descendingLabel).forEachIndexed { index, label ->
            SegmentedButton(
              selected = (index == 0) == sortOrderAsc,
              // Index 0 is the ascending button, so the callback gets true for it.
              onClick = SortDialogLambda29(index, 0, onSortOrderChange as (Any?) -> Any?),
              shape = SegmentedButtonDefaults.itemShape(index, 2),
              colors = sortDialogSegmentColors(),
              icon = {
                Icon(
                  if (index == 0) Icons.Filled.KeyboardArrowUp.imageVector else Icons.Filled.KeyboardArrowDown.imageVector,
                  contentDescription = null,
                  modifier = Modifier.size(16.dp),
                )
              },
              label = { Text(label) },
            )
          }
        }
      }

      if (showViewOptions) {
        multiViewModeSelector?.let { selector ->
          HorizontalDivider(Modifier.padding(top = 10.dp))
          DialogSectionTitle("View Mode")
          val options = selector.options.filterIsInstance<ViewModeOption>()
          SingleChoiceSegmentedButtonRow(Modifier.fillMaxWidth()) {
            options.forEachIndexed { index, option ->
              SegmentedButton(
                selected = option.isSelected,
                onClick = option.onClick,
                shape = SegmentedButtonDefaults.itemShape(index, options.size),
                colors = sortDialogSegmentColors(),
                label = { Text(option.label) },
              )
            }
          }
        }

        viewModeSelector?.let { selector ->
          HorizontalDivider(Modifier.padding(top = 10.dp))
          DialogSectionTitle("Layout")
          SingleChoiceSegmentedButtonRow(Modifier.fillMaxWidth()) {
            SegmentedButton(
              selected = selector.isFirstOptionSelected,
              onClick = { selector.onViewModeChange(true) },
              shape = SegmentedButtonDefaults.itemShape(0, 2),
              colors = sortDialogSegmentColors(),
              icon = { Icon(selector.firstOptionIcon.imageVector, "List", Modifier.size(16.dp)) },
              label = { Text("List") },
            )
            SegmentedButton(
              selected = !selector.isFirstOptionSelected,
              onClick = { selector.onViewModeChange(false) },
              shape = SegmentedButtonDefaults.itemShape(1, 2),
              colors = sortDialogSegmentColors(),
              icon = { Icon(selector.secondOptionIcon.imageVector, "Grid", Modifier.size(16.dp)) },
              label = { Text("Grid") },
            )
          }
        }
      }

      if (showGridOptions) {
        GridColumnsNextSection(gridColumnSelector, secondGridColumnSelector)
      }

      // The fields list folds away; its chips are composed only while it is open.
      if (showViewOptions && visibilityToggles.isNotEmpty()) {
        HorizontalDivider(Modifier.padding(top = 10.dp))
        Column(Modifier.fillMaxWidth().animateContentSize(animationSpec = tween(durationMillis = 250))) {
          Row(
            Modifier
              .fillMaxWidth()
              .clickable { fieldsExpanded.value = !fieldsExpanded.value }
              .padding(vertical = 4.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
          ) {
            Text("Fields", style = MaterialTheme.typography.titleSmall)
            Icon(
              if (fieldsExpanded.value) Icons.Filled.KeyboardArrowUp.imageVector else Icons.Filled.KeyboardArrowDown.imageVector,
              if (fieldsExpanded.value) "Collapse" else "Expand",
              Modifier.size(20.dp),
              MaterialTheme.colorScheme.onSurfaceVariant,
            )
          }
          if (fieldsExpanded.value) {
            FlowRow(
              Modifier.fillMaxWidth(),
              horizontalArrangement = Arrangement.spacedBy(6.dp),
              verticalArrangement = Arrangement.spacedBy(4.dp),
            ) {
              visibilityToggles.forEach { toggle ->
                FilterChip(
                  selected = toggle.checked,
                  onClick = toggle.onToggle,
                  label = { Text(toggle.label) },
                  border =
                    FilterChipDefaults.filterChipBorder(
                      enabled = true,
                      selected = toggle.checked,
                      selectedBorderColor = MaterialTheme.colorScheme.primary,
                    ),
                )
              }
            }
          }
        }
      }
    }
  }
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
  DialogSectionTitle("Grid Columns")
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
