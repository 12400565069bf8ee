/*
 * Draws the skip-previous icon with 12dp padding inside its container, tinting it by whether a
 * previous item exists and whether the control background is hidden.
 */
package app.torvozo.mpvrx.ui.player.controls

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.torvozo.mpvrx.ui.icons.Icon
import app.torvozo.mpvrx.ui.icons.Icons
import app.torvozo.mpvrx.ui.player.PlayerViewModel
import app.torvozo.mpvrx.ui.theme.controlColor

@Composable
internal fun PreviousIcon(
  viewModel: PlayerViewModel,
  hideBackground: State<Boolean>,
) {
  val icon = Icons.Default.SkipPrevious
  // Dimmed tint when there is no previous item
  val tint =
    if (viewModel.hasPrevious()) {
      if (hideBackground.value) {
        controlColor
      } else {
        MaterialTheme.colorScheme.onSurface
      }
    } else {
      if (hideBackground.value) {
        controlColor.copy(alpha = 0.38f)
      } else {
        MaterialTheme.colorScheme.onSurface.copy(alpha = 0.38f)
      }
    }
  Icon(
    imageVector = icon,
    contentDescription = "Previous",
    modifier = Modifier.fillMaxSize().padding(12.dp),
    tint = tint,
  )
}
