/*
 * Shows a playback speed as small white text with an "x" suffix, using the same format helper as
 * the speed slider labels.
 */
package app.torvozo.mpvrx.ui.player.controls.components

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

@Composable
fun CompactSpeedIndicator(
  speed: Float,
  modifier: Modifier = Modifier,
) {
  Text(
    text = "${format(speed)}x",
    modifier = modifier,
    style = MaterialTheme.typography.bodySmall,
    color = Color.White,
  )
}
