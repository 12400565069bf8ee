/*
 * Shows a pair of ambient-effect sliders for the player sheet, picked by activeSection: section 0
 * shows saturation and warmth, and any other value shows opacity and vignette. Slider positions
 * come from the two State values passed in, and each change goes to the matching PlayerViewModel
 * update method.
 */
package app.torvozo.mpvrx.ui.player.controls.components.sheets

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Opacity
import androidx.compose.material.icons.filled.Palette
import androidx.compose.material.icons.filled.Thermostat
import androidx.compose.material.icons.filled.Vignette
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import app.torvozo.mpvrx.presentation.components.SliderItem
import app.torvozo.mpvrx.ui.player.PlayerViewModel
import app.torvozo.mpvrx.ui.theme.spacing
import app.torvozo.mpvrx.ui.theme.medium

/**
 * The meaning of firstValue and secondValue depends on activeSection, so the caller must pass the
 * states that match the section.
 */
@Composable
fun AnimatedVisibilityScope.AmbientSheetSliders(
  model: PlayerViewModel,
  firstValue: State<Float>,
  secondValue: State<Float>,
  activeSection: Int,
) {
  Column(
    verticalArrangement = Arrangement.spacedBy(MaterialTheme.spacing.medium),
    horizontalAlignment = Alignment.Start,
  ) {
    // Section 0 holds the colour sliders, any other section the overlay sliders
    when (activeSection) {
      0 -> {
        SliderItem(
          "Saturation",
          firstValue.value,
          String.format("%.1f", firstValue.value),
          { value -> model.updateAmbientSaturation(value) },
          3f,
          steps = 30,
          min = 0f,
        ) {
          Icon(Icons.Default.Palette, null)
        }
        SliderItem(
          "Warmth",
          secondValue.value,
          if (secondValue.value == 0f) "0" else String.format("%.2f", secondValue.value),
          { value -> model.updateAmbientWarmth(value) },
          1f,
          steps = 40,
          min = -1f,
        ) {
          Icon(Icons.Default.Thermostat, null)
        }
      }
      else -> {
        SliderItem(
          "Opacity",
          firstValue.value,
          String.format("%.2f", firstValue.value),
          { value -> model.updateAmbientOpacity(value) },
          1f,
          steps = 20,
          min = 0.0f,
        ) {
          Icon(Icons.Default.Opacity, null)
        }
        SliderItem(
          "Vignette",
          secondValue.value,
          String.format("%.1f", secondValue.value),
          { value -> model.updateAmbientVignette(value) },
          1f,
          steps = 10,
          min = 0.0f,
        ) {
          Icon(Icons.Default.Vignette, null)
        }
      }
    }
  }
}
