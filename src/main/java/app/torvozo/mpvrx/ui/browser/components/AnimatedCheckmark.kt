/*
 * Draws a check mark in the theme's primary colour that traces itself from its first point to its
 * last over 400 ms when it enters composition. An Animatable drives the progress, and each frame
 * the canvas cuts that fraction from a fixed three-point path.
 */
package app.torvozo.mpvrx.ui.browser.components

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathMeasure
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.Dp

/** A check mark in the primary colour that draws itself in when it first appears. */
@Composable
fun AnimatedCheckmark(
  size: Dp,
  modifier: Modifier = Modifier,
) {
  val color = MaterialTheme.colorScheme.primary
  val progress = remember { Animatable(0f) }
  // Keying on Unit starts the animation once per entry into composition. Recomposition does not
  // replay it, but leaving and re-entering composition does.
  LaunchedEffect(Unit) { progress.animateTo(1f, tween(400)) }
  Canvas(modifier = modifier.size(size)) {
    val path =
      Path().apply {
        // The points are fractions of the canvas, so the mark scales with whatever size it is
        // given.
        moveTo(this@Canvas.size.width * 0.15f, this@Canvas.size.height * 0.55f)
        lineTo(this@Canvas.size.width * 0.4f, this@Canvas.size.height * 0.8f)
        lineTo(this@Canvas.size.width * 0.85f, this@Canvas.size.height * 0.25f)
      }
    val measure = PathMeasure().apply { setPath(path, false) }
    val partial = Path()
    // The segment runs from 0 to length × progress. For example, at progress 0.5 only the first
    // half of the path's length is drawn, counted from the left end. progress.value is read inside
    // the draw scope, so the animation only causes a redraw.
    measure.getSegment(0f, measure.length * progress.value, partial, true)
    // The stroke is 14 percent of the smaller side, for example 3.36 px on a 24 px canvas. Round
    // caps soften both ends and the growing tip.
    drawPath(partial, color, style = Stroke(width = this.size.minDimension * 0.14f, cap = StrokeCap.Round))
  }
}
