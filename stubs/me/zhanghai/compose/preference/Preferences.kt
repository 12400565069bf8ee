// Stand-in for me.zhanghai's compose-preference library, which is not served here (Android only):
// the preference rows the app uses, built on material3 (ListItem, AlertDialog, Slider,
// RadioButton), and the preference theme the rows and the app read through LocalPreferenceTheme.
package me.zhanghai.compose.preference

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ListItem
import androidx.compose.material3.ListItemDefaults
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.ProvideTextStyle
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Slider
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.isSpecified
import androidx.compose.ui.graphics.takeOrElse
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp

/**
 * Only the summary colour is kept, whereas the library's PreferenceTheme also holds paddings,
 * other colours, text styles and the opacity of disabled rows.
 */
@Immutable
class PreferenceTheme(val summaryColor: Color)

/** Outside ProvidePreferenceLocals, summaries keep the surrounding content colour. */
val LocalPreferenceTheme = compositionLocalOf { PreferenceTheme(summaryColor = Color.Unspecified) }

@Composable
internal fun preferenceTheme() = PreferenceTheme(summaryColor = MaterialTheme.colorScheme.onSurfaceVariant)

@Composable
fun ProvidePreferenceLocals(theme: PreferenceTheme = preferenceTheme(), content: @Composable () -> Unit) {
  CompositionLocalProvider(LocalPreferenceTheme provides theme, content = content)
}

@Composable
fun Preference(
  title: @Composable () -> Unit,
  modifier: Modifier = Modifier,
  enabled: Boolean = true,
  icon: @Composable (() -> Unit)? = null,
  summary: @Composable (() -> Unit)? = null,
  onClick: (() -> Unit)? = null,
) = PreferenceRow(title, modifier, enabled, icon, summary, onClick)

/** A row with a title and an optional icon and summary, dimmed when disabled. */
@Composable
private fun PreferenceRow(
  title: @Composable () -> Unit,
  modifier: Modifier,
  enabled: Boolean,
  icon: @Composable (() -> Unit)?,
  summary: @Composable (() -> Unit)?,
  onClick: (() -> Unit)?,
) {
  val summaryColor = LocalPreferenceTheme.current.summaryColor
  ListItem(
    headlineContent = title,
    modifier = modifier
      .then(if (onClick != null) Modifier.clickable(enabled = enabled, onClick = onClick) else Modifier)
      .alpha(if (enabled) 1f else 0.38f),
    supportingContent = summary?.let { s ->
      { if (summaryColor.isSpecified) CompositionLocalProvider(LocalContentColor provides summaryColor, content = s) else s() }
    },
    leadingContent = icon,
    colors = ListItemDefaults.colors(containerColor = Color.Transparent),
  )
}

@Composable
fun PreferenceCategory(title: @Composable () -> Unit, modifier: Modifier = Modifier) {
  Box(modifier.fillMaxWidth().padding(start = 16.dp, top = 24.dp, end = 16.dp, bottom = 8.dp)) {
    CompositionLocalProvider(LocalContentColor provides MaterialTheme.colorScheme.primary) {
      ProvideTextStyle(MaterialTheme.typography.labelLarge, title)
    }
  }
}

@Composable
fun RadioButtonPreference(
  selected: Boolean,
  title: @Composable () -> Unit,
  modifier: Modifier = Modifier,
  enabled: Boolean = true,
  summary: @Composable (() -> Unit)? = null,
  onClick: () -> Unit,
) = PreferenceRow(title, modifier, enabled, { RadioButton(selected, onClick = null, enabled = enabled) }, summary, onClick)

/** A row that opens a dialog listing [values]; picking one calls [onValueChange]. */
@Composable
fun <T> ListPreference(
  value: T,
  onValueChange: (T) -> Unit,
  values: List<T>,
  title: @Composable () -> Unit,
  modifier: Modifier = Modifier,
  enabled: Boolean = true,
  icon: @Composable (() -> Unit)? = null,
  summary: @Composable (() -> Unit)? = null,
  valueToText: @Composable (T) -> AnnotatedString = { AnnotatedString(it.toString()) },
) {
  var open by remember { mutableStateOf(false) }
  PreferenceRow(title, modifier, enabled, icon, summary) { open = true }
  if (!open) return
  AlertDialog(
    onDismissRequest = { open = false },
    confirmButton = { TextButton(onClick = { open = false }) { Text(stringResource(android.R.string.cancel)) } },
    title = title,
    text = {
      Column(Modifier.verticalScroll(rememberScrollState())) {
        values.forEach { item ->
          Row(
            Modifier
              .fillMaxWidth()
              .selectable(item == value) {
                onValueChange(item)
                open = false
              }
              .padding(vertical = 12.dp),
            verticalAlignment = Alignment.CenterVertically,
          ) {
            RadioButton(item == value, onClick = null)
            Text(valueToText(item), Modifier.padding(start = 16.dp))
          }
        }
      }
    },
  )
}

/** A row that opens a dialog to edit the value as text; OK stores it when [textToValue] accepts it. */
@Composable
fun <T> TextFieldPreference(
  value: T,
  onValueChange: (T) -> Unit,
  title: @Composable () -> Unit,
  textToValue: (String) -> T?,
  modifier: Modifier = Modifier,
  enabled: Boolean = true,
  icon: @Composable (() -> Unit)? = null,
  summary: @Composable (() -> Unit)? = null,
  textField: @Composable (value: TextFieldValue, onValueChange: (TextFieldValue) -> Unit, onOk: () -> Unit) -> Unit =
    { text, onTextChange, onOk ->
      OutlinedTextField(text, onTextChange, singleLine = true, keyboardActions = KeyboardActions { onOk() })
    },
) {
  var open by remember { mutableStateOf(false) }
  PreferenceRow(title, modifier, enabled, icon, summary) { open = true }
  if (!open) return
  var text by remember { value.toString().let { mutableStateOf(TextFieldValue(it, TextRange(it.length))) } }
  val onOk = {
    textToValue(text.text)?.let {
      onValueChange(it)
      open = false
    }
    Unit
  }
  AlertDialog(
    onDismissRequest = { open = false },
    confirmButton = { TextButton(onClick = onOk) { Text(stringResource(android.R.string.ok)) } },
    dismissButton = { TextButton(onClick = { open = false }) { Text(stringResource(android.R.string.cancel)) } },
    title = title,
    text = { textField(text, { text = it }, onOk) },
  )
}

/**
 * A row with a slider under the summary: dragging calls [onSliderValueChange], and letting go
 * calls [onValueChange] with the slider's value.
 */
@Composable
fun SliderPreference(
  value: Float,
  onValueChange: (Float) -> Unit,
  sliderValue: Float,
  onSliderValueChange: (Float) -> Unit,
  title: @Composable () -> Unit,
  modifier: Modifier = Modifier,
  valueRange: ClosedFloatingPointRange<Float> = 0f..1f,
  valueSteps: Int = 0,
  enabled: Boolean = true,
  summary: @Composable (() -> Unit)? = null,
) {
  // A tap reports its value and lets go at once, before a recomposition brings the new sliderValue.
  val latest = remember { mutableFloatStateOf(sliderValue) }.apply { floatValue = sliderValue }
  PreferenceRow(title, modifier, enabled, null, {
    Column {
      summary?.invoke()
      Slider(
        value = sliderValue,
        onValueChange = { latest.floatValue = it; onSliderValueChange(it) },
        enabled = enabled,
        valueRange = valueRange,
        steps = valueSteps,
        onValueChangeFinished = { onValueChange(latest.floatValue) },
      )
    }
  }, null)
}

/** An information note under a list of preferences. */
@Composable
internal fun FooterPreference(summary: @Composable () -> Unit, modifier: Modifier, icon: @Composable () -> Unit) {
  Column(modifier.fillMaxWidth().padding(16.dp)) {
    val summaryColor = LocalPreferenceTheme.current.summaryColor
    CompositionLocalProvider(LocalContentColor provides summaryColor.takeOrElse { LocalContentColor.current }) {
      icon()
      Box(Modifier.padding(top = 16.dp)) { ProvideTextStyle(MaterialTheme.typography.bodyMedium, summary) }
    }
  }
}
