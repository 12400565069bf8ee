/*
 * Draws a speed picker display: a row of speed labels, a track with one dot per speed, and a
 * caption naming the current speed. The labels and the track share a fixed 280 dp width, so with
 * SpaceBetween spacing each label sits roughly above its dot. Label highlighting compares
 * currentSpeed with each entry, while the filled track and dots follow currentIndex, so the caller
 * must pass an index that matches the speed for the two to agree. It only renders the values it is
 * given and handles no input.
 */
package app.torvozo.mpvrx.ui.player.controls.components

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.torvozo.mpvrx.ui.icons.Icon
import app.torvozo.mpvrx.ui.icons.Icons
import app.torvozo.mpvrx.ui.theme.LocalSpacing
import app.torvozo.mpvrx.ui.theme.iconSm
import app.torvozo.mpvrx.ui.theme.medium
import app.torvozo.mpvrx.ui.theme.small
import app.torvozo.mpvrx.ui.theme.xxs
import kotlin.math.abs

// for speed control slider kinda stuff
@Composable
fun SpeedControlSliderContent(
  speeds: List<Float>,
  currentSpeed: Float,
  currentIndex: Int,
  activeColor: Color,
  baseColor: Color,
) {
  // Spacing tokens come from the theme's composition local, so padding and gaps follow whatever
  // spacing scale is provided higher up the tree.
  val spacing = LocalSpacing.current
  val iconSize = LocalSpacing.current.iconSm
  Box(
    contentAlignment = Alignment.Center,
    modifier =
      Modifier.padding(
        horizontal = spacing.medium,
        vertical = spacing.small + spacing.xxs,
      ),
  ) {
    Column(
      horizontalAlignment = Alignment.CenterHorizontally,
      verticalArrangement = Arrangement.spacedBy(spacing.small),
    ) {
      // Speed labels row
      Row(
        modifier = Modifier.width(280.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
      ) {
        speeds.forEach { speed ->
          val isActive = abs(currentSpeed - speed) < 0.05f
          Text(
            text = "${format(speed)}x",
            color = if (isActive) activeColor else baseColor.copy(alpha = 0.7f),
            fontSize = if (isActive) 13.sp else 10.sp,
            fontWeight = if (isActive) FontWeight.Bold else FontWeight.Normal,
          )
        }
      }
      // Track with dots
      Canvas(
        modifier = Modifier
          .width(280.dp)
          .height(3.dp),
      ) {
        val trackWidth = size.width
        val dotRadius = 2.5.dp.toPx()
        val strokeWidth = 3.dp.toPx()
        val y = size.height / 2f
        // Dots are spaced evenly, e.g. five speeds on a 280 dp track give four gaps of 70 dp; with
        // fewer than two speeds the divisor is zero or negative, so at least two entries are
        // expected.
        val segmentWidth = trackWidth / (speeds.size - 1)

        drawLine(
          color = baseColor.copy(alpha = 0.35f),
          start = Offset(0f, y),
          end = Offset(trackWidth, y),
          strokeWidth = strokeWidth,
          cap = StrokeCap.Round,
        )

        // Drawn after the faded base line so the active part paints over it, ending at the current
        // dot, e.g. index 2 of five speeds ends at 140 dp.
        drawLine(
          color = activeColor,
          start = Offset(0f, y),
          end = Offset(currentIndex * segmentWidth, y),
          strokeWidth = strokeWidth,
          cap = StrokeCap.Round,
        )

        speeds.forEachIndexed { index, _ ->
          val x = index * segmentWidth
          // Every dot up to and including currentIndex uses the active color, matching the filled
          // part of the line.
          drawCircle(
            color = if (index <= currentIndex) activeColor else baseColor.copy(alpha = 0.7f),
            radius = dotRadius,
            center = Offset(x, y),
          )
        }
      }
      // Current speed text
      Row(
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
      ) {
        Icon(
          imageVector = Icons.Filled.FastForward,
          contentDescription = null,
          modifier = Modifier.size(iconSize),
        )
        Text(
          text = "${format(currentSpeed)}x Speed Playing",
          style = androidx.compose.material3.MaterialTheme.typography.bodyLarge,
          fontWeight = FontWeight.Bold,
          fontSize = 14.sp,
          modifier = Modifier.padding(start = spacing.xxs),
        )
      }
    }
  }
}
