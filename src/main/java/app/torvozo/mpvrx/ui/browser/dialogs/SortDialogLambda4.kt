/*
 * Builds the scrollable body of a sort dialog as a callable composable object, reading the values
 * captured at construction each time invoke runs. A fixed divider sits above a scrolling column,
 * and each section in it depends on the inputs. The sort type and order selectors appear when
 * showSortSection is true. The view mode and layout rows appear only for non-null selectors, grid
 * columns are handed to GridColumnsNextSection, and a collapsible fields panel appears only when
 * fields is non-empty. The only state written here is fieldsExpanded, which the caller owns. Sort
 * changes leave through the onSortTypeSelected and onOrderChanged callbacks.
 */
package app.torvozo.mpvrx.ui.browser.dialogs

import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.tween
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SingleChoiceSegmentedButtonRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import app.torvozo.mpvrx.ui.icons.Icon
import app.torvozo.mpvrx.ui.preferences.AboutScreenExternalSyntheticLambda7
import app.torvozo.mpvrx.ui.icons.Icons
import kotlin.Unit

// Body of the sort dialog: sort options, view mode, layout, grid columns and the collapsible fields list.
internal class SortDialogLambda4(
  private val showSortSection: Boolean,
  private val sortByTitle: String,
  private val onSortTypeSelected: (String) -> Unit,
  private val sortTypes: List<String>,
  private val selectedSortTypes: List<ImageVector>,
  private val ascending: Boolean,
  private val onOrderChanged: (Boolean) -> Unit,
  private val ascendingLabel: String,
  private val descendingLabel: String,
  private val multiViewModeSelector: MultiViewModeSelector?,
  private val viewModeSelector: ViewModeSelector?,
  private val gridColumnSelector: GridColumnSelector?,
  private val gridColumnSelector2: GridColumnSelector?,
  private val fields: List<VisibilityToggle>,
  private val multiViewChecked: Boolean,
  private val viewChecked: Boolean,
  private val fieldsExpanded: MutableState<Boolean>,
) {
  /**
   * Each call emits the whole tree from the constructor values, and because fieldsExpanded is read
   * inside, a change to it recomposes this body.
   */
  @Composable
  operator fun invoke() {
    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {

      HorizontalDivider()

      // Only this inner column scrolls, so the divider above stays in place, and
      // rememberScrollState keeps the scroll offset across recompositions.
      Column(Modifier.fillMaxWidth().verticalScroll(rememberScrollState()), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {

        // When this is false both sort selectors are skipped, and the first visible section
        // becomes view mode, layout or grid columns.
        if (showSortSection) {
          DialogSectionTitle("Sort by", currentComposer, 0)

          // selectedSortTypes goes in as fieldsTypes beside availableTypes, and matching the two
          // lists is left to SortTypeSelector.
          SortTypeSelector(
            currentType = sortByTitle,
            onTypeSelected = onSortTypeSelected,
            availableTypes = sortTypes,
            fieldsTypes = selectedSortTypes,
            modifier = Modifier.fillMaxWidth(),
          )

          Spacer(Modifier.height(6.dp))

          SortOrderSelector(
            ascending = ascending,
            onOrderChanged = onOrderChanged,
            ascendingLabel = ascendingLabel,
            descendingLabel = descendingLabel,
            modifier = Modifier.fillMaxWidth(),
          )
        }

        // let binds the selector as it only when it is non-null, and a null selector hides the
        // divider, the title and the buttons together.
        multiViewModeSelector?.let {
          HorizontalDivider(Modifier.padding(top = 10.dp))

          DialogSectionTitle("View Mode", currentComposer, 0)
          SingleChoiceSegmentedButtonRow(Modifier.fillMaxWidth()) { MultiViewModeButtons(it, multiViewChecked) }
        }

        viewModeSelector?.let {
          HorizontalDivider(Modifier.padding(top = 10.dp))

          DialogSectionTitle("Layout", currentComposer, 0)
          SingleChoiceSegmentedButtonRow(Modifier.fillMaxWidth()) { ViewModeButtons(it, viewChecked) }
        }

        // Both grid selectors are passed as they are, nullable and unchecked, so whether anything
        // shows for null is decided by the callee.
        GridColumnsNextSection(gridColumnSelector, gridColumnSelector2, currentComposer, 0)

        // An empty fields list hides the whole panel, header included, so no expand toggle appears
        // with nothing behind it.
        if (fields.isNotEmpty()) {
          HorizontalDivider(Modifier.padding(top = 10.dp))

          // animateContentSize animates the height change over 250 ms when the field chips appear
          // or disappear.
          Column(
            Modifier
              .fillMaxWidth()
              .animateContentSize(animationSpec = tween(durationMillis = 250)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
          ) {
            // The whole header row is clickable, and tapping it flips the caller's fieldsExpanded;
            // for example, false becomes true and the FlowRow below is composed.
            Row(
              Modifier
                .fillMaxWidth()
                .clickable { fieldsExpanded.value = !fieldsExpanded.value }
                .padding(vertical = 4.dp),
              horizontalArrangement = Arrangement.SpaceBetween,
              verticalAlignment = Alignment.CenterVertically,
            ) {
              Text("Fields", style = MaterialTheme.typography.titleSmall)
              // The icon and its content description follow the same state: an up arrow with
              // "Collapse" while expanded, and a down arrow with "Expand" while collapsed.
              Icon(
                if (fieldsExpanded.value) Icons.Filled.KeyboardArrowUp else Icons.Filled.KeyboardArrowDown,
                if (fieldsExpanded.value) "Collapse" else "Expand",
                Modifier.size(20.dp),
                MaterialTheme.colorScheme.onSurfaceVariant,
              )
            }

            // While collapsed, the FlowRow is not composed at all rather than hidden.
            if (fieldsExpanded.value) {
              FlowRow(
                Modifier
                  .fillMaxWidth()
                  .wrapContentHeight(Alignment.Top),
                horizontalArrangement = Arrangement.spacedBy(6.dp),
                verticalArrangement = Arrangement.spacedBy(4.dp),
              ) {
                // The fields list and 2 are passed to AboutScreenExternalSyntheticLambda7 and the
                // result is invoked here, so its output wraps onto new lines with 6 dp horizontal
                // and 4 dp vertical gaps.
                AboutScreenExternalSyntheticLambda7(fields, 2)()
              }
            }
          }
        }
      }
    }
  }
}
