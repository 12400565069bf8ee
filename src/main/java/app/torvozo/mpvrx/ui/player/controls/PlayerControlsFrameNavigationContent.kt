/*
 * Shows a player control that is either a collapsed camera button or, when expanded, a translucent
 * rounded bar holding the frame navigation controls. Clicking the button flips the view model's
 * frame-navigation expanded flag, and a long press calls onLongPress with Unit. compactMode
 * removes the bar's outline and gives the button the shared control color.
 */
package app.torvozo.mpvrx.ui.player.controls

import android.content.Context
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.torvozo.mpvrx.ui.icons.Icons
import app.torvozo.mpvrx.ui.player.PlayerViewModel
import app.torvozo.mpvrx.ui.player.controls.components.ControlsButton
import app.torvozo.mpvrx.ui.theme.controlColor

class PlayerControlsFrameNavigationContent(private val compactMode: Boolean, private val buttonSize: Dp, private val viewModel: PlayerViewModel, private val onLongPress: (Unit) -> Unit, private val context: Context, private val aIndexState: State<Double?>) {
  @Composable
  operator fun invoke(animatedScope: AnimatedContentScope, expanded: Boolean) {
    val targetState = expanded
    if (targetState) {
      Surface(
        modifier = Modifier.height(buttonSize),
        shape = MaterialTheme.shapes.extraLarge,
        color =
          MaterialTheme.colorScheme.surfaceContainer.copy(alpha = 0.55f),
        border =
          if (compactMode) {
            // In compact mode the bar has no outline. Otherwise it gets a faint 1 dp border.
            null
          } else {
            BorderStroke(
              width = 1.dp,
              color = MaterialTheme.colorScheme.outlineVariant.copy(alpha = 0.4f),
            )
          },
      ) {
        // The constructor values are passed straight through. The bar's height matches buttonSize.
        FrameNavigationContent(
          buttonSize = buttonSize,
          viewModel = viewModel,
          onLongPress = onLongPress,
          context = context,
          compactMode = compactMode,
          aIndexState = aIndexState,
        )
      }
    } else {
      // This is the collapsed state, a square button of buttonSize.
      ControlsButton(
        icon = Icons.Default.CameraAlt,
        onClick = { viewModel.toggleFrameNavigationExpanded() },
        modifier = Modifier.size(buttonSize),
        onLongClick = { onLongPress(Unit) },
        color = if (compactMode) controlColor else MaterialTheme.colorScheme.onSurface,
      )
    }
  }
}
