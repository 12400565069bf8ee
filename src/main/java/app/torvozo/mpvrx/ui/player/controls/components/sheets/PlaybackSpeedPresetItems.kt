/*
 * Emits one filter chip per preset into a lazy list; each chip's selection comes from comparing
 * its preset with the current speed, and a tap hands that preset back through onSpeedChange.
 */
package app.torvozo.mpvrx.ui.player.controls.components.sheets

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChip
import androidx.compose.material3.FilterChipDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import kotlin.math.abs

/**
 * Speed preset chips; presets that are not among the defaults use the tertiary colors.
 */
@OptIn(ExperimentalMaterial3Api::class)
fun LazyListScope.playbackSpeedPresetItems(
  presets: List<Float>,
  defaultPresets: List<Float>,
  speed: Float,
  onSpeedChange: (Float) -> Unit,
) {
  items(presets) { presetSpeed ->
    val isCustomPreset = defaultPresets.none { abs(it - presetSpeed) < 0.001f }
    // Floats are compared with a tolerance rather than equality, so a speed of 1.004 still selects
    // the 1.0 chip; this 0.01 window is wider than the 0.001 used for the default-preset check.
    val isSelected = abs(presetSpeed - speed) < 0.01f

    FilterChip(
      selected = isSelected,
      onClick = { onSpeedChange(presetSpeed) },
      label = { Text(text = toFixed(presetSpeed, 2).toString()) },
      colors =
        if (isCustomPreset) {
          FilterChipDefaults.filterChipColors(
            containerColor = MaterialTheme.colorScheme.tertiaryContainer,
            labelColor = MaterialTheme.colorScheme.onTertiaryContainer,
          )
        } else {
          // Default presets keep the standard chip palette.
          FilterChipDefaults.filterChipColors()
        },
    )
  }
}
