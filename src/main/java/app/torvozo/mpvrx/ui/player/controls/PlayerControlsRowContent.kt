/*
 * Lays out three round controls side by side, centered: a start pill, a fixed-size center button
 * and an end pill. A tap on any of them runs a PlayerViewModelExternalSyntheticLambda0 built from
 * the model and that control's own number (4, 6 or 7). A pill is filled with the tertiary
 * container color only while its value is non-null, and PlayerControlsSharedContent draws its
 * content, with slot 0 for start and 1 for end.
 */
package app.torvozo.mpvrx.ui.player.controls

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.torvozo.mpvrx.ui.player.PlayerViewModel
import app.torvozo.mpvrx.ui.player.PlayerViewModelExternalSyntheticLambda0

class PlayerControlsRowContent(
  private val compact: Boolean,
  private val size: Float,
  private val model: PlayerViewModel,
  private val start: Double?,
  private val end: Double?,
) {

  @Composable
  fun invoke() {
    Row(
      modifier = Modifier.padding(horizontal = 4.dp),
      horizontalArrangement = Arrangement.spacedBy(2.dp, Alignment.CenterHorizontally),
      verticalAlignment = Alignment.CenterVertically,
    ) {
      // One CircleShape serves for clipping and for every Surface outline, so the click indication
      // and the fill share the same round bounds.
      val shape = CircleShape
      val startColor =
        if (start != null) {
          MaterialTheme.colorScheme.tertiaryContainer
        } else {
          Color.Transparent
        }
      // Each control is 4 dp smaller than size, so size 48 gives 44.dp. The pills use this only as
      // a minimum width, so longer content can widen them while the center button stays square.
      val innerSize = (size - 4f).dp
      // clip comes before clickable so the click indication stays inside the circle.
      Surface(
        modifier =
          Modifier
            .height(innerSize)
            .widthIn(min = innerSize)
            .clip(shape)
            .clickable(
              onClick = { PlayerViewModelExternalSyntheticLambda0(model, 4).invoke() },
            ),
        shape = shape,
        color = startColor,
      ) {
        PlayerControlsSharedContent(start, model, compact, 0).invoke(
          currentComposer,
          0,
        )
      }
      // The center button always gets its own translucent fill and thin outline, whatever start
      // and end are, so it stays visible when both pills are transparent.
      Surface(
        modifier =
          Modifier
            .size(innerSize)
            .clip(shape)
            .clickable(
              onClick = { PlayerViewModelExternalSyntheticLambda0(model, 6).invoke() },
            ),
        shape = shape,
        color = MaterialTheme.colorScheme.surfaceContainer.copy(alpha = 0.55f),
        border =
          BorderStroke(
            1.dp,
            MaterialTheme.colorScheme.outlineVariant.copy(alpha = 0.4f),
          ),
      ) {
        PlayerPanelsKt.centerButtonContent.invoke(currentComposer, 0)
      }
      val endColor =
        if (end != null) {
          MaterialTheme.colorScheme.tertiaryContainer
        } else {
          Color.Transparent
        }
      // Computed with the same formula as innerSize, so both pills are always the same height.
      val innerSize2 = (size - 4f).dp
      Surface(
        modifier =
          Modifier
            .height(innerSize2)
            .widthIn(min = innerSize2)
            .clip(shape)
            .clickable(
              onClick = { PlayerViewModelExternalSyntheticLambda0(model, 7).invoke() },
            ),
        shape = shape,
        color = endColor,
      ) {
        PlayerControlsSharedContent(end, model, compact, 1).invoke(
          currentComposer,
          0,
        )
      }
    }
  }
}
