/*
 * Packs four unrelated composable bodies into one three-argument function, and classId picks which
 * one is drawn: a single-choice segmented button row, a folder row for a network file, one
 * breadcrumb label, or a timer label that can open a time picker. Each constructor sets classId
 * and fills the shared slots first, second and number, whose meaning depends on that id. Invoke
 * casts those slots back to their types and draws inside runComposable. Only the segmented body
 * reads the scope argument, and no body reads the changed argument.
 */
package app.torvozo.mpvrx.ui.browser.dialogs

import android.text.format.DateUtils
import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import app.torvozo.mpvrx.ui.icons.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SegmentedButton
import androidx.compose.material3.SegmentedButtonDefaults
import androidx.compose.material3.SingleChoiceSegmentedButtonRowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.torvozo.mpvrx.R
import app.torvozo.mpvrx.compat.runComposable
import app.torvozo.mpvrx.domain.browser.PathComponent
import app.torvozo.mpvrx.domain.network.NetworkFile
import app.torvozo.mpvrx.ui.icons.Icons
import app.torvozo.mpvrx.ui.player.controls.components.sheets.TimePickerDialog
import app.torvozo.mpvrx.ui.theme.AppShapeScale

class SortDialogLambda10 : Function3<Any?, Any?, Any?, Unit> {
  // Selects which of the composable bodies below this instance renders.
  val classId: Int
  /**
   * Holds the options list, the click callback, the path list or the picker-visibility state,
   * depending on classId. Number holds the selected index, the max line count, the breadcrumb
   * index or the remaining seconds.
   */
  val first: Any?
  val number: Int
  /**
   * Holds the select callback, the NetworkFile, the PathComponent or the time callback, depending
   * on classId.
   */
  val second: Any?

  constructor(selectedIndex: Int, options: List<String>, onSelect: (Int) -> Unit) {
    classId = 0
    first = options
    number = selectedIndex
    second = onSelect
  }

  /**
   * Casts to generic types check only the raw type, so a list with the wrong element type fails
   * later, where an element is used.
   */
  @Suppress("UNCHECKED_CAST")
  override operator fun invoke(scope: Any?, composer: Any?, changed: Any?) = runComposable(composer as Composer) {
    when (classId) {
      0 -> {
        val options = first as List<String>
        val onSelect = second as (Int) -> Unit
        val selectedIndex = number
        with(scope as SingleChoiceSegmentedButtonRowScope) {
          // Each option gets one button, and a selectedIndex outside 0..lastIndex leaves no button
          // selected. itemShape(index, options.size) shapes the ends of the row: with three
          // options, indexes 0 and 2 get the rounded outer corners.
          options.forEachIndexed { index, label ->
            SegmentedButton(
              selected = index == selectedIndex,
              onClick = { onSelect(index) },
              shape = SegmentedButtonDefaults.itemShape(index, options.size),
              colors = SegmentedButtonDefaults.colors(
                activeContentColor = MaterialTheme.colorScheme.primary,
                activeBorderColor = MaterialTheme.colorScheme.primary),
              icon = { SegmentedButtonDefaults.Icon(active = index == selectedIndex) },
              label = { Text(label) })
          }
        }
      }
      1 -> {
        val onClick = first as () -> Unit
        val file = second as NetworkFile
        Row(
          modifier = Modifier
            .fillMaxWidth()
            .background(Color.Transparent)
            .padding(16.dp),
          verticalAlignment = Alignment.CenterVertically) {
          // Only this 64dp folder tile is clickable, not the whole row.
          Box(
            modifier = Modifier
              .size(64.dp)
              .clip(AppShapeScale.medium)
              .background(MaterialTheme.colorScheme.surfaceContainerHigh)
              .combinedClickable(onClick = onClick),
            contentAlignment = Alignment.Center) {
            Icon(
              imageVector = Icons.Filled.Folder,
              contentDescription = "Folder",
              modifier = Modifier.size(48.dp),
              tint = MaterialTheme.colorScheme.secondary)
          }
          Spacer(modifier = Modifier.width(16.dp))
          // The weight gives the name whatever width is left after the tile and the 16dp spacer.
          // The name is cut with an ellipsis after the captured number of lines.
          Column(modifier = Modifier.weight(1f), horizontalAlignment = Alignment.Start) {
            Text(
              text = file.name,
              style = MaterialTheme.typography.titleMedium,
              color = MaterialTheme.colorScheme.onSurface,
              overflow = TextOverflow.Ellipsis,
              maxLines = number)
          }
        }
      }
      2 -> {
        val component = second as PathComponent
        val components = first as List<PathComponent>
        Text(
          text = component.name,
          style = MaterialTheme.typography.bodyMedium,
          color = if (number == components.lastIndex) {
            MaterialTheme.colorScheme.primary
          } else {
            MaterialTheme.colorScheme.onSurfaceVariant
          },
          overflow = TextOverflow.Ellipsis,
          maxLines = 1)
      }
      else -> {
        // Any classId other than 0, 1 or 2 lands here, and only the timer constructor sets one,
        // which is 3.
        val onTimeSelected = second as (Int) -> Unit
        val showPicker = first as MutableState<Boolean>
        Row(
          horizontalArrangement = Arrangement.spacedBy(4.dp),
          verticalAlignment = Alignment.CenterVertically) {
          Icon(Icons.Outlined.Timer, contentDescription = null)
          val remainingSeconds = number
          // Zero seconds shows the plain title; any other count is formatted first, so 125 becomes
          // 02:05 and 3725 becomes 1:02:05.
          val text = if (remainingSeconds == 0) {
            stringResource(R.string.timer_title)
          } else {
            stringResource(R.string.timer_remaining, DateUtils.formatElapsedTime(remainingSeconds.toLong()))
          }
          Text(text)
          // Reading showPicker.value here ties the dialog to that state. When the dismiss callback
          // sets it to false, the dialog is removed on the next recomposition.
          if (showPicker.value) {
            TimePickerDialog({ showPicker.value = false }, onTimeSelected, null, remainingSeconds)
          }
        }
      }
    }
  }

  constructor(showPicker: MutableState<Boolean>, onTimeSelected: (Int) -> Unit, remainingSeconds: Int) {
    classId = 3
    number = remainingSeconds
    second = onTimeSelected
    first = showPicker
  }

  constructor(component: PathComponent, index: Int, components: List<PathComponent>) {
    classId = 2
    second = component
    number = index
    first = components
  }

  constructor(onClick: () -> Unit, file: NetworkFile, maxLines: Int) {
    classId = 1
    first = onClick
    second = file
    number = maxLines
  }
}
