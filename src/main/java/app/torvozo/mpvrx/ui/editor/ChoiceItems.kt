/*
 * Draws the two row types the editor's choice lists use: a checkbox row for picking several
 * options and a radio row for picking one. In each, the row modifier owns the click and the
 * accessibility role. The inner control only shows the state the caller passes in, so the caller
 * must store the new value for the row to change.
 */
package app.torvozo.mpvrx.ui.editor

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material3.Checkbox
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp

/** A row of a multiple-choice list: a checkbox and its label; the whole row toggles. */
@Composable
internal fun CheckboxItem(
  label: String,
  checked: Boolean,
  onCheckedChange: (Boolean) -> Unit,
  enabled: Boolean = true,
) {
  Row(
    modifier =
      Modifier
        .fillMaxWidth()
        .toggleable(value = checked, enabled = enabled, role = Role.Checkbox, onValueChange = onCheckedChange)
        .padding(horizontal = 16.dp, vertical = 8.dp),
    verticalAlignment = Alignment.CenterVertically,
  ) {
    // With a null onCheckedChange the box has no click target of its own, so a tap anywhere goes
    // through toggleable, which passes the opposite value: checked false gives
    // onCheckedChange(true).
    Checkbox(checked = checked, onCheckedChange = null, enabled = enabled)
    Text(label, modifier = Modifier.padding(start = 16.dp))
  }
}

/** A row of a single-choice list: a radio button and its label; the whole row selects. */
@Composable
internal fun RadioItem(
  label: String,
  selected: Boolean,
  onClick: () -> Unit,
) {
  Row(
    modifier =
      Modifier
        .fillMaxWidth()
        .selectable(selected = selected, role = Role.RadioButton, onClick = onClick)
        .padding(horizontal = 16.dp, vertical = 8.dp),
    verticalAlignment = Alignment.CenterVertically,
  ) {
    // A null onClick works the same way here, and this row has no enabled flag, so it always
    // responds.
    RadioButton(selected = selected, onClick = null)
    Text(label, modifier = Modifier.padding(start = 16.dp))
  }
}
