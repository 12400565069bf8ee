/*
 * Draws the wavy seekbar onto a DrawScope. It builds one wave path across the whole width, then
 * strokes it through drawPathWithGaps: solid up to the playback position, faded beyond it, and
 * optionally a buffered span. A small circle, a drag indicator and optional start and end markers
 * are layered on top, in that order.
 */
package app.torvozo.mpvrx.ui.player.controls.components

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.dp
import kotlinx.collections.immutable.ImmutableList
import kotlin.math.abs
import kotlin.math.cos

/**
 * Only scrollOffset, amplitudeProgress and alpha are read through state objects, so those three
 * are read fresh on each draw while the other inputs stay fixed for one instance.
 */
class SquigglySeekbarDraw(
  val range: Float,
  val value: Float,
  val amplitude: Float,
  val color: Color,
  trackColor: Color,
  val secondary: Float?,
  val start: Float?,
  val end: Float?,
  val scrollOffset: MutableFloatState,
  val amplitudeProgress: MutableFloatState,
  val gaps: ImmutableList<Float>,
  val alpha: State<Float>,
) : (DrawScope) -> Unit {
  override fun invoke(drawScope: DrawScope) {
    with(drawScope) {
      val strokeWidth = 5.dp.toPx()
      // Clamped to 0..1, and 0 when range is not positive; value 30 of range 120 on an 800 px
      // canvas gives 0.25 and progressX 200.
      val progress = if (range > 0f) (value / range).coerceIn(0f, 1f) else 0f
      val canvasWidth = size.width
      val progressX = canvasWidth * progress
      val progressY = size.height / 2f
      val squigglyEnd = if (progress > 1f) progressX else ((progress / 1f).coerceIn(0f, 1f) * 1f + 0f) * canvasWidth
      val path = Path()
      val waveLen = 40f
      // The wave begins one wave length left of the canvas, shifted by scrollOffset, so the left
      // edge stays covered as the offset moves; offset 10 starts it at -50.
      val startPhase = -scrollOffset.floatValue - waveLen
      path.moveTo(startPhase, progressY)
      var currentAmplitude = computeAmplitude(squigglyEnd, amplitude, amplitudeProgress, startPhase, 1f)
      var waveDir = 1f
      var currentX = startPhase
      // Each pass adds one cubic segment 40 px long until the right edge is reached or passed;
      // from -50 on an 800 px canvas that is 22 segments.
      while (currentX < canvasWidth) {
        waveDir = -waveDir
        val nextX = currentX + waveLen
        val controlX = currentX + waveLen / 2f
        val nextAmplitude = computeAmplitude(squigglyEnd, amplitude, amplitudeProgress, nextX, waveDir)
        val nextY = progressY + nextAmplitude
        path.cubicTo(
          controlX, progressY + currentAmplitude,
          controlX, nextY,
          nextX, nextY,
        )
        currentX = nextX
        currentAmplitude = nextAmplitude
      }
      val waveHeight = amplitude + strokeWidth
      val hairline = 1.dp.toPx()
      // The same path is stroked over two x spans: up to progressX in the full color, then on to
      // the right edge in a faded copy.
      drawPathWithGaps(
        range, drawScope, progressY, waveHeight, gaps, path, strokeWidth, canvasWidth, hairline,
        0f, progressX, color,
      )
      drawPathWithGaps(
        range, drawScope, progressY, waveHeight, gaps, path, strokeWidth, canvasWidth, hairline,
        progressX, canvasWidth, color.copy(alpha = 0.3019608f),
      )
      if (secondary != null && secondary > 0f && range > 0f) {
        val secX = (secondary / range).coerceIn(0f, 1f) * canvasWidth + progressX
        if (secX > progressX) {
          drawPathWithGaps(
            range, drawScope, progressY, waveHeight, gaps, path, strokeWidth, canvasWidth, hairline,
            progressX, if (secX > canvasWidth) canvasWidth else secX, color.copy(alpha = 0.55f),
          )
        }
      }
      val thumbWave = cos(abs(startPhase) / 80f * 6.2831855f)
      val thumbY = amplitudeProgress.floatValue * (thumbWave * amplitude) + progressY
      drawCircle(
        color = color,
        radius = strokeWidth / 2f,
        center = Offset(0f, thumbY),
      )
      // The indicator scales with alpha in both length and width. It is skipped when alpha is at
      // most 0.05 or its half height would be at most half a pixel.
      val dragHeight = alpha.value * waveHeight
      val availableHeight = 5.dp.toPx()
      if (dragHeight > 0.5f && alpha.value > 0.05f) {
        val dragColor = color.copy(alpha = alpha.value)
        drawLine(
          color = dragColor,
          start = Offset(progressX, progressY - dragHeight),
          end = Offset(progressX, dragHeight + progressY),
          strokeWidth = alpha.value * availableHeight,
          cap = StrokeCap.Round,
        )
      }
      if (start != null || end != null) {
        val customColor = Color(0xFFFFB300)
        val lineStroke = 2.dp.toPx()
        // Each marker is a vertical line at its clamped fraction of the width; start 10 of range
        // 100 on 500 px sits at x 50.
        if (start != null && range > 0f) {
          val sx = (start / range).coerceIn(0f, 1f) * canvasWidth
          drawLine(
            color = customColor,
            start = Offset(sx, progressY - maxOf(amplitude, strokeWidth)),
            end = Offset(sx, maxOf(amplitude, strokeWidth) + progressY),
            strokeWidth = lineStroke,
          )
        }
        if (end != null && range > 0f) {
          val ex = (end / range).coerceIn(0f, 1f) * canvasWidth
          drawLine(
            color = customColor,
            start = Offset(ex, progressY - maxOf(amplitude, strokeWidth)),
            end = Offset(ex, maxOf(amplitude, strokeWidth) + progressY),
            strokeWidth = lineStroke,
          )
        }
        // minOf and maxOf shade the span whatever order start and end arrive in; start 40 and end
        // 10 of 100 on 500 px still shade x 50 to 200.
        if (start != null && end != null && range > 0f) {
          val sx = (minOf(start, end) / range).coerceIn(0f, 1f) * canvasWidth
          val ex = (maxOf(start, end) / range).coerceIn(0f, 1f) * canvasWidth
          val regionColor = customColor.copy(alpha = 0.2f)
          drawRect(
            color = regionColor,
            topLeft = Offset(sx, progressY - maxOf(amplitude, strokeWidth)),
            size = Size(ex - sx, maxOf(amplitude, strokeWidth) * 2f),
          )
        }
      }
    }
  }
}
