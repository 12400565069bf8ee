/*
 * Shows a centered label. It holds the formatted timestamp when one is set, and a one-letter
 * placeholder otherwise. The timestamp's presence also decides the padding and text color, and
 * compact mode only changes the color of the placeholder.
 */
package app.torvozo.mpvrx.ui.player.controls

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.torvozo.mpvrx.ui.player.PlayerViewModel
import app.torvozo.mpvrx.ui.theme.controlColor

class PlayerControlsTimestampText(
  private val timestamp: Double?,
  private val viewModel: PlayerViewModel,
  private val compactMode: Boolean,
  private val kind: Int,
) {
  @Composable
  operator fun invoke() {
    // The label has no horizontal padding when it shows only the placeholder letter.
    Box(modifier = Modifier, contentAlignment = Alignment.Center) {
      Text(
        // Without a timestamp, variant 0 shows "A" and the other shows "B".
        text = timestamp?.let { viewModel.formatTimestamp(it) } ?: (if (kind == 0) "A" else "B"),
        modifier = Modifier.padding(horizontal = if (timestamp != null) 8.dp else 0.dp),
        color =
          if (timestamp != null) {
            // A set timestamp uses the tertiary container content color, whatever the compact
            // mode.
            MaterialTheme.colorScheme.onTertiaryContainer
          } else if (compactMode) {
            controlColor
          } else {
            MaterialTheme.colorScheme.onSurface
          },
        style = MaterialTheme.typography.labelLarge,
      )
    }
  }
}
