/*
 * Draws the segmented seekbar track. Chapter start times become gaps that split the bar into
 * ranges, and each range is coloured as played, buffered or unplayed against the position and
 * buffer. Position, buffer and loop marks are scaled by duration to the width, and each of these
 * is skipped or falls back to 0 when duration is not positive. A-B loop markers and their shaded
 * region are drawn last, on top of the track.
 */
package app.torvozo.mpvrx.ui.player.controls.components

import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import dev.vivvvek.seeker.Segment

import kotlinx.collections.immutable.ImmutableList

/**
 * Segment drawing constants
 */
private object SegmentConstants {
  /**
   * These are the alphas for the buffered colour and for the loop highlight. LOOP_MARKER_COLOR is
   * a packed ARGB Long passed to Color.
   */
  const val BUFFER_SEGMENT_ALPHA = 0.55f
  const val LOOP_OVERLAY_ALPHA = 0.2f
  const val LOOP_MARKER_COLOR = 0xFFFFB300L
}

internal class SeekbarSegmentsDrawer(
  private val duration: Float,
  private val position: Float,
  private val segments: ImmutableList<Segment>,
  private val bufferPosition: Float?,
  private val progressColor: Color,
  private val trackColor: Color,
  private val bufferColor: Color,
  private val loopStart: Float?,
  private val loopEnd: Float?,
  private val thickness: State<Dp>,
  private val gap: State<Dp>,
) : (DrawScope) -> Unit {
  override fun invoke(scope: DrawScope) {
    // A duration of zero or less gives progress 0, which avoids dividing by it. Otherwise the
    // fraction is clamped, so a position past the end stops at the right edge.
    val progress = if (duration > 0f) (position / duration).coerceIn(0f, 1f) else 0f
    val totalWidth = scope.size.width
    val activeWidth = progress * totalWidth
    val centerY = scope.size.height / 2f
    val barThickness = scope.run { this@SeekbarSegmentsDrawer.thickness.value.toPx() }
    val cornerRadius = barThickness / 2f
    val innerRadius = scope.run { 2.dp.toPx() }
    val gapSize = scope.run { gap.value.toPx() }
    // Calculate segment boundaries (chapter divisions)
    val segmentPositions =
      if (duration > 0f) {
        // Only segment starts are used. A boundary within gapSize of either end, such as a first
        // chapter at 0, is dropped, so no gap is cut at the bar's ends.
        segments
          .map { segment ->
            val startRatio = (segment.start / duration).coerceIn(0f, 1f)
            startRatio * totalWidth
          }.filter { it > gapSize && it < totalWidth - gapSize }
          .sorted()
      } else {
        emptyList()
      }

    // Build drawable ranges (excluding gaps around boundaries)
    val drawableRanges = mutableListOf<Pair<Float, Float>>()
    var lastEnd = 0f
    // Each boundary removes gapSize on both sides. With width 300, gapSize 4 and boundaries at 100
    // and 200, the ranges are 0..96, 104..196 and 204..300. Boundaries closer together than twice
    // gapSize merge into one wider gap, because no range is added unless gapStart is past lastEnd.
    for (segmentX in segmentPositions) {
      val gapStart = segmentX - gapSize
      val gapEnd = segmentX + gapSize
      if (gapStart > lastEnd) {
        drawableRanges.add(lastEnd to gapStart)
      }
      lastEnd = gapEnd
    }
    if (lastEnd < totalWidth) {
      drawableRanges.add(lastEnd to totalWidth)
    }

    // Calculate buffer position (buffered amount ahead of the playback position)
    val bufferEndX =
      if (bufferPosition != null && bufferPosition > 0f && duration > 0f) {
        (bufferPosition / duration * totalWidth + activeWidth).coerceIn(activeWidth, totalWidth)
      } else {
        // With no usable buffer, the buffer end equals the played end. Otherwise bufferPosition is
        // added on top of activeWidth: duration 100, position 20, buffer 10 and width 300 give 60
        // + 30 = 90, clamped to 60..300.
        activeWidth
      }

    // Draw each segment with appropriate color
    drawableRanges.forEach { (left, right) ->
      val leftRadius = if (left <= 0.5f) cornerRadius else innerRadius
      val rightRadius = if (right >= totalWidth - 0.5f) cornerRadius else innerRadius

      // Order matters, because each test assumes the earlier ones failed. For example, the
      // buffer-only case already knows that right is past activeWidth and left is before
      // bufferEndX.
      when {
        // Fully played (before progress)
        right <= activeWidth -> {
          drawSlimSegment(
            centerY,
            cornerRadius,
            scope,
            left,
            right,
            progressColor,
            leftRadius,
            rightRadius,
          )
        }
        // Fully unplayed (after buffer)
        left >= bufferEndX -> {
          drawSlimSegment(centerY, cornerRadius, scope, left, right, trackColor, leftRadius, rightRadius)
        }
        // Buffer only
        right <= bufferEndX -> {
          if (left >= activeWidth) {
            drawSlimSegment(
              centerY,
              cornerRadius,
              scope,
              left,
              right,
              bufferColor.copy(alpha = SegmentConstants.BUFFER_SEGMENT_ALPHA),
              leftRadius,
              rightRadius,
            )
          } else {
            // Straddles progress
            drawSlimSegment(centerY, cornerRadius, scope, left, activeWidth, progressColor, leftRadius, 0f)
            drawSlimSegment(
              centerY,
              cornerRadius,
              scope,
              activeWidth,
              right,
              bufferColor.copy(alpha = SegmentConstants.BUFFER_SEGMENT_ALPHA),
              0f,
              rightRadius,
            )
          }
        }
        // Complex straddles - left portion
        left < activeWidth && right > bufferEndX -> {
          // With no buffer, bufferEndX equals activeWidth, so this middle buffered piece has zero
          // width.
          drawSlimSegment(centerY, cornerRadius, scope, left, activeWidth, progressColor, leftRadius, 0f)
          drawSlimSegment(
            centerY,
            cornerRadius,
            scope,
            activeWidth,
            bufferEndX,
            bufferColor.copy(alpha = SegmentConstants.BUFFER_SEGMENT_ALPHA),
            0f,
            0f,
          )
          drawSlimSegment(centerY, cornerRadius, scope, bufferEndX, right, trackColor, 0f, rightRadius)
        }
        left < bufferEndX && right > bufferEndX -> {
          drawSlimSegment(
            centerY,
            cornerRadius,
            scope,
            left,
            bufferEndX,
            bufferColor.copy(alpha = SegmentConstants.BUFFER_SEGMENT_ALPHA),
            leftRadius,
            0f,
          )
          drawSlimSegment(centerY, cornerRadius, scope, bufferEndX, right, trackColor, 0f, rightRadius)
        }
        else -> {
          drawSlimSegment(centerY, cornerRadius, scope, left, right, trackColor, leftRadius, rightRadius)
        }
      }
    }

    // Draw A-B loop markers if marks are set
    if (loopStart != null || loopEnd != null) {
      val markerColor = Color(SegmentConstants.LOOP_MARKER_COLOR)
      val markerStroke = scope.run { 2.dp.toPx() }

      // Draw start loop marker
      if (loopStart != null && duration > 0f) {
        val startX = (loopStart / duration).coerceIn(0f, 1f) * totalWidth
        scope.drawLine(
          color = markerColor,
          start = Offset(startX, centerY - cornerRadius),
          end = Offset(startX, centerY + cornerRadius),
          strokeWidth = markerStroke,
        )
      }

      // Draw end loop marker
      if (loopEnd != null && duration > 0f) {
        val endX = (loopEnd / duration).coerceIn(0f, 1f) * totalWidth
        scope.drawLine(
          color = markerColor,
          start = Offset(endX, centerY - cornerRadius),
          end = Offset(endX, centerY + cornerRadius),
          strokeWidth = markerStroke,
        )
      }

      // Draw region between marks with subtle highlight
      if (loopStart != null && loopEnd != null && duration > 0f) {
        // coerceAtMost and coerceAtLeast put the marks in order, so a start of 60 with an end of
        // 40 still shades 40..60 with a non-negative width.
        val startX = (loopStart.coerceAtMost(loopEnd) / duration).coerceIn(0f, 1f) * totalWidth
        val endX = (loopEnd.coerceAtLeast(loopStart) / duration).coerceIn(0f, 1f) * totalWidth
        scope.drawRect(
          color = markerColor.copy(alpha = SegmentConstants.LOOP_OVERLAY_ALPHA),
          topLeft = Offset(startX, centerY - cornerRadius),
          size = Size(endX - startX, barThickness),
        )
      }
    }
  }

}
