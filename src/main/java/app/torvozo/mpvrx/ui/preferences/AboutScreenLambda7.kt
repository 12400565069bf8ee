/*
 * Renders one of four list layouts, chosen by classId: label/value rows with dividers, a numbered
 * scrollable list of strings, a filter chip per visibility toggle, or player button chips. The
 * list is untyped, so each branch casts its items, and items of another type throw
 * ClassCastException during composition. The Function3 entry ignores its scope and changed
 * arguments and passes the composer to runComposable.
 */
package app.torvozo.mpvrx.ui.preferences

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.FilterChip
import androidx.compose.material3.FilterChipDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.torvozo.mpvrx.R
import app.torvozo.mpvrx.preferences.PlayerButton
import app.torvozo.mpvrx.ui.browser.dialogs.VisibilityToggle
import app.torvozo.mpvrx.ui.preferences.components.PlayerButtonChip

class AboutScreenExternalSyntheticLambda7(
    private val list: List<*>,
    private val classId: Int,
) : Function3<Any?, androidx.compose.runtime.Composer, Int, Unit> {
  override fun invoke(scope: Any?, composer: androidx.compose.runtime.Composer, changed: Int) = app.torvozo.mpvrx.compat.runComposable(composer) { invoke() }

  @Composable
  operator fun invoke() {
    when (classId) {
      0 -> {
        // Dividers go only between rows: three pairs give two dividers, after index 0 and 1. A
        // single pair gets none, and an empty list draws nothing.
        list.forEachIndexed { index, item ->
          val (label, value) = item as Pair<*, *>
          SystemStatRow(label as String, value as String)
          if (index < list.size - 1) {
            PreferenceDivider()
          }
        }
      }

      1 -> {
        // Padding comes first, so the 200 dp cap applies inside it and the whole block can reach
        // 228 dp tall; past the cap the content scrolls.
        Column(
          modifier =
            Modifier.padding(14.dp)
              .fillMaxWidth()
              .heightIn(max = 200.dp)
              .verticalScroll(rememberScrollState()),
          verticalArrangement = Arrangement.spacedBy(8.dp),
          horizontalAlignment = Alignment.Start,
        ) {
          list.forEachIndexed { index, line ->
            Row(
              modifier = Modifier.fillMaxWidth(),
              verticalAlignment = Alignment.Top,
            ) {
              // Numbering starts at 1, so index 0 shows "1." in a fixed 24 dp column that keeps
              // the line texts aligned.
              Text(
                text = "${index + 1}.",
                modifier = Modifier.width(24.dp),
                color = MaterialTheme.colorScheme.primary,
                style = MaterialTheme.typography.bodyMedium,
                fontWeight = FontWeight.SemiBold,
              )
              Text(
                text = line as String,
                modifier = Modifier.weight(1f),
                color = MaterialTheme.colorScheme.onSurface,
                style = MaterialTheme.typography.bodyMedium,
              )
            }
          }
        }
      }

      2 -> {
        list.forEach { item ->
          val toggle = item as VisibilityToggle
          // The chip keeps no selection of its own. It shows toggle.checked as read at composition
          // and only calls onToggle on click.
          FilterChip(
            selected = toggle.checked,
            onClick = { toggle.onToggle() },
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

      else -> {
        // Any id other than 0–2 lands here. An empty list shows the pref_none string in the
        // outline color instead of chips.
        if (list.isEmpty()) {
          Text(
            text = stringResource(R.string.pref_none),
            color = MaterialTheme.colorScheme.outline,
            style = MaterialTheme.typography.bodyMedium,
          )
        } else {
          list.forEach { button ->
            PlayerButtonChip(button as PlayerButton, true, null, null, null)
          }
        }
      }
    }
  }
}
