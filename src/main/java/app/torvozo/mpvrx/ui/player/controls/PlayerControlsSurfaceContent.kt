/*
 * Draws a loop control in its expanded or collapsed form, chosen by expanded on each call. The
 * expanded form is a rounded, translucent bar of height size that holds a PlayerControlsRowContent
 * built from the same inputs. The collapsed form is a circle of size by size; a tap on it calls
 * model.toggleABLoopExpanded, and it shows MainActivityContent(16, start, end). compact removes
 * the border in both forms and, when collapsed, also makes the fill transparent.
 */
package app.torvozo.mpvrx.ui.player.controls

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.torvozo.mpvrx.MainActivityContent
import app.torvozo.mpvrx.ui.player.PlayerViewModel

class PlayerControlsSurfaceContent(
  private val compact: Boolean,
  private val size: Float,
  private val model: PlayerViewModel,
  private val start: Double?,
  private val end: Double?,
) {

  @Composable
  fun invoke(animatedVisibilityScope: AnimatedContentScope, expanded: Boolean) {
    // Only the collapsed form has a click handler here; in the expanded form, taps reach the
    // separate buttons of the row.
    if (expanded)
    {
      val extraLarge = MaterialTheme.shapes.extraLarge
      val containerColor = MaterialTheme.colorScheme.surfaceContainer.copy(alpha = 0.55f)
      // A null border means Surface draws no outline at all.
      val border =
        if (compact) {
          null
        } else {
          BorderStroke(
            1.dp,
            MaterialTheme.colorScheme.outlineVariant.copy(alpha = 0.4f),
          )
        }
      Surface(
        modifier = Modifier.height(size.dp),
        shape = extraLarge,
        color = containerColor,
        border = border,
      ) {
        PlayerControlsRowContent(compact, size, model, start, end).invoke()
      }
    }
    else
    {
      val shape = CircleShape
      // When compact and collapsed, both fill and border are removed, so only the content drawn
      // inside the circle shows.
      val containerColor =
        if (compact) {
          Color.Transparent
        } else {
          MaterialTheme.colorScheme.surfaceContainer.copy(alpha = 0.55f)
        }
      val border2 =
        if (compact) {
          null
        } else {
          BorderStroke(
            1.dp,
            MaterialTheme.colorScheme.outlineVariant.copy(alpha = 0.4f),
          )
        }
      Surface(
        modifier =
          Modifier
            .size(size.dp)
            .clip(shape)
            .clickable(
              onClick = model::toggleABLoopExpanded,
            ),
        shape = shape,
        color = containerColor,
        border = border2,
      ) {
        MainActivityContent(16, start, end).invoke(
          currentComposer,
          0,
        )
      }
    }
  }
}
