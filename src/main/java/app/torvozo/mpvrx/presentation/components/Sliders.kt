/*
 * Draws labelled slider rows and a confirm dialog. Both SliderItem forms and TintedSliderItem
 * differ only in the Slider they place inside the shared SliderRow. SliderRow lays out the icon,
 * the label and the value text above the slider. SliderItemKt offers the same components with
 * untyped parameters and an explicit composer. It casts those parameters back to their types and
 * replaces a null modifier with Modifier.
 */
package app.torvozo.mpvrx.presentation.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Slider
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.torvozo.mpvrx.compat.runComposable
import kotlin.math.roundToInt

/** A labelled slider from [min] to [max] in [steps] steps, its current value shown as [valueText]. */
@Composable
fun SliderItem(
  label: String,
  value: Float,
  valueText: String,
  onChange: (Float) -> Unit,
  max: Float,
  modifier: Modifier = Modifier,
  steps: Int = 0,
  min: Float = 0f,
  icon: (@Composable () -> Unit)? = null,
) {
  SliderRow(label, valueText, modifier, icon) {
    // Material's steps counts the stops between the two ends, so the caller's steps becomes steps
    // - 1. For example, steps 4 gives 3 inner stops and 5 positions counting both ends, while
    // steps 0 or 1 gives a continuous slider.
    Slider(value = value, onValueChange = onChange, valueRange = min..max, steps = (steps - 1).coerceAtLeast(0))
  }
}

/** The whole-number form: every value from [min] to [max] is a stop. */
@Composable
fun SliderItem(
  label: String,
  value: Int,
  valueText: String,
  onChange: (Int) -> Unit,
  max: Int,
  modifier: Modifier = Modifier,
  min: Int = 0,
  icon: (@Composable () -> Unit)? = null,
) {
  SliderRow(label, valueText, modifier, icon) {
    // For min 0 and max 10 this gives 9 inner stops, so the eleven positions are exactly the whole
    // numbers 0 to 10. roundToInt absorbs float drift in the reported value. When max - min is 1
    // or less there are no inner stops, and rounding picks the nearer end.
    Slider(
      value = value.toFloat(),
      onValueChange = { onChange(it.roundToInt()) },
      valueRange = min.toFloat()..max.toFloat(),
      steps = (max - min - 1).coerceAtLeast(0),
    )
  }
}

/** A whole-number slider from 0 to 100 drawn in [color]. */
@Composable
fun TintedSliderItem(
  label: String,
  value: Int,
  valueText: String,
  onChange: (Int) -> Unit,
  color: Color,
  modifier: Modifier = Modifier,
  icon: (@Composable () -> Unit)? = null,
) {
  SliderRow(label, valueText, modifier, icon) {
    // No steps are set, so the slider moves continuously and reports are rounded to the nearest
    // whole number; for example, 42.6 reports 43.
    Slider(
      value = value.toFloat(),
      onValueChange = { onChange(it.roundToInt()) },
      valueRange = 0f..100f,
      colors = SliderDefaults.colors(thumbColor = color, activeTrackColor = color),
    )
  }
}

@Composable
private fun SliderRow(label: String, valueText: String, modifier: Modifier, icon: (@Composable () -> Unit)?, slider: @Composable () -> Unit) {
  // The caller's modifier is applied first, then full width and the row's padding are added after
  // it.
  Column(modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 4.dp)) {
    Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(12.dp)) {
      icon?.invoke()
      // weight(1f) gives the label all the space left after the icon and the value text, which
      // pushes the value to the end of the row.
      Text(label, Modifier.weight(1f), style = MaterialTheme.typography.bodyLarge)
      Text(valueText, style = MaterialTheme.typography.labelLarge, color = MaterialTheme.colorScheme.primary)
    }
    slider()
  }
}

/** A dialog that asks before an action: Confirm runs it, Cancel or outside closes the dialog. */
@Composable
fun ConfirmDialog(
  title: String,
  subtitle: String? = null,
  onConfirm: () -> Unit,
  onDismiss: () -> Unit,
  modifier: Modifier = Modifier,
  customContent: (@Composable () -> Unit)? = null,
) {
  // The Confirm button only calls onConfirm; closing the dialog after confirming is left to the
  // caller.
  AlertDialog(
    onDismissRequest = onDismiss,
    confirmButton = { TextButton(onClick = onConfirm) { Text("Confirm") } },
    dismissButton = { TextButton(onClick = onDismiss) { Text("Cancel") } },
    modifier = modifier,
    title = { Text(title) },
    text = {
      Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        // Both parts are optional; with subtitle and customContent both null, the text slot holds
        // an empty column.
        subtitle?.let { Text(it) }
        customContent?.invoke()
      }
    },
  )
}

/** These components in the compiled form lowered callers use; a set bit of defaults means that argument's default. */
@Suppress("UNCHECKED_CAST")
object SliderItemKt {
  /**
   * A null modifier becomes Modifier; icon, when given, is a Function2 over Composer and Int and
   * is cast into a composable slot.
   */
  @JvmStatic
  fun SliderItem(
    label: String,
    value: Float,
    valueText: String,
    onChange: Function1<*, *>,
    max: Float,
    modifier: Modifier?,
    steps: Int,
    min: Float,
    icon: Any?,
    composer: Composer,
    changed: Int,
    defaults: Int,
  ) {
    runComposable(composer) {
      SliderItem(label, value, valueText, onChange as (Float) -> Unit, max, modifier ?: Modifier, steps, min, (icon as Function2<Composer, Int, Unit>?)?.let { slot(it) })
    }
  }

  @JvmStatic
  fun SliderItem(
    label: String,
    value: Int,
    valueText: String,
    onChange: Function1<*, *>,
    max: Int,
    modifier: Modifier?,
    min: Int,
    icon: Any?,
    composer: Composer,
    changed: Int,
    defaults: Int,
  ) {
    runComposable(composer) {
      SliderItem(label, value, valueText, onChange as (Int) -> Unit, max, modifier ?: Modifier, min, (icon as Function2<Composer, Int, Unit>?)?.let { slot(it) })
    }
  }

  @JvmStatic
  fun ConfirmDialog(
    title: String,
    subtitle: String?,
    onConfirm: Function0<*>,
    onDismiss: Function0<*>,
    modifier: Modifier?,
    customContent: Function2<Composer, Int, Unit>?,
    composer: Composer,
    changed: Int,
    defaults: Int,
  ) {
    runComposable(composer) {
      // onConfirm and onDismiss arrive as Function0 and are cast to () -> Unit, so their results
      // are dropped.
      ConfirmDialog(title, subtitle, onConfirm as () -> Unit, onDismiss as () -> Unit, modifier ?: Modifier, customContent?.let { slot(it) })
    }
  }

  /**
   * The cast assumes content already has the runtime shape of a composable with no parameters;
   * nothing checks this before the slot is invoked.
   */
  private fun slot(content: Function2<Composer, Int, Unit>): @Composable () -> Unit = content as @Composable () -> Unit
}
