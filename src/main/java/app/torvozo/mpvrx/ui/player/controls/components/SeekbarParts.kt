@file:OptIn(ExperimentalMaterial3Api::class)

package app.torvozo.mpvrx.ui.player.controls.components

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.gestures.waitForUpOrCancellation
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SliderState
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawscope.clipRect
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.changedToDown
import androidx.compose.ui.unit.dp
import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.Locale
import kotlin.math.PI
import kotlin.math.sin

/** A speed as the player shows it: "1", "1.25", "0.5" (at most two decimals, no trailing zeros). */
internal fun format(speed: Float): String {
  val text = String.format(Locale.US, "%.2f", speed).trimEnd('0')
  return if (text.endsWith('.')) text.dropLast(1) else text
}

/** After a tap: the bar glides to the tapped position, then the seek is committed there. */
internal suspend fun seekbarTapAnimationBlock(
  animatedPosition: Animatable<Float, AnimationVector1D>,
  targetPosition: Float,
  onUserInteractionChange: (Boolean) -> Unit,
  onValueChangeFinished: (Float) -> Unit,
) {
  animateToPosition(animatedPosition, targetPosition)
  onUserInteractionChange(false)
  onValueChangeFinished(targetPosition)
}

/** After a drag: the last dragged position (clamped) is shown, and the interaction ends a moment later. */
internal suspend fun seekbarDragSettleAnimationBlock(
  onUserInteractionChange: (Boolean) -> Unit,
  onUserPositionChange: (Float) -> Unit,
  duration: Float,
  latestInteractionPosition: MutableFloatState,
) {
  val settled = latestInteractionPosition.floatValue.coerceIn(0f, duration)
  onUserPositionChange(settled)
  delay(50)
  onUserInteractionChange(false)
}

/** A tap without a drag ends the interaction. */
internal class SeekbarTapCallback(
  private val onUserInteractionChange: (Boolean) -> Unit,
  private val isUserInteracting: MutableState<Boolean>,
) : (Offset) -> Unit {
  override fun invoke(offset: Offset) {
    isUserInteracting.value = false
    onUserInteractionChange(false)
  }
}

/** A press starts an interaction: the bar glides to the held position and the change is reported. */
internal class SeekbarPressCallback(
  private val onUserInteractionChange: (Boolean) -> Unit,
  private val animatedPosition: Animatable<Float, AnimationVector1D>,
  private val position: Float,
  private val onValueChange: () -> Unit,
  private val scope: CoroutineScope,
  private val isUserInteracting: MutableState<Boolean>,
) : (Offset) -> Unit {
  override fun invoke(offset: Offset) {
    isUserInteracting.value = true
    onUserInteractionChange(true)
    scope.launch { animatedPosition.animateTo(position) }
    onValueChange()
  }
}

/** Releasing the press ends the interaction where the bar stands. */
internal class SeekbarReleaseCallback(
  private val onUserInteractionChange: (Boolean) -> Unit,
  private val scope: CoroutineScope,
  private val isUserInteracting: MutableState<Boolean>,
  private val animatedPosition: Animatable<Float, AnimationVector1D>,
) : (Offset) -> Unit {
  override fun invoke(offset: Offset) {
    isUserInteracting.value = false
    onUserInteractionChange(false)
    scope.launch { animatedPosition.stop() }
  }
}

/** A cancelled press puts the bar back inside 0..duration. */
internal class SeekbarCancelCallback(
  private val duration: Float,
  private val scope: CoroutineScope,
  private val animatedPosition: Animatable<Float, AnimationVector1D>,
) : () -> Unit {
  override fun invoke() {
    scope.launch { animatedPosition.snapTo(animatedPosition.value.coerceIn(0f, duration)) }
  }
}

/**
 * One press gesture: [onPress] at the first down, then [onTap] and [onRelease] when it is lifted,
 * or [onCancel] when another handler consumes it.
 */
internal suspend fun AwaitPointerEventScope.tapAndPressDetector(
  onTap: (Offset) -> Unit,
  onPress: (Offset) -> Unit,
  onCancel: () -> Unit,
  onRelease: (Offset) -> Unit,
) {
  var down = awaitPointerEvent().changes.firstOrNull { it.changedToDown() }
  while (down == null) down = awaitPointerEvent().changes.firstOrNull { it.changedToDown() }
  down.consume()
  onPress(down.position)
  val up = waitForUpOrCancellation()
  if (up == null) {
    onCancel()
  } else {
    up.consume()
    onTap(up.position)
    onRelease(up.position)
  }
}

/** A piece of the slim track from [left] to [right], its left and right corners rounded separately. */
internal fun drawSlimSegment(
  centerY: Float,
  cornerRadius: Float,
  scope: DrawScope,
  left: Float,
  right: Float,
  color: Color,
  leftRadius: Float,
  rightRadius: Float,
) {
  if (right <= left) return
  val path = Path().apply {
    addRoundRect(
      RoundRect(
        left = left,
        top = centerY - cornerRadius,
        right = right,
        bottom = centerY + cornerRadius,
        topLeftCornerRadius = CornerRadius(leftRadius),
        topRightCornerRadius = CornerRadius(rightRadius),
        bottomRightCornerRadius = CornerRadius(rightRadius),
        bottomLeftCornerRadius = CornerRadius(leftRadius),
      ),
    )
  }
  scope.drawPath(path, color)
}

/**
 * The wave's offset from the centre line at [x]: full amplitude (times the animated fraction) up
 * to the played end, tapering to flat over one wavelength after it; [direction] picks the side.
 */
internal fun computeAmplitude(
  squigglyEnd: Float,
  amplitude: Float,
  amplitudeProgress: MutableFloatState,
  x: Float,
  direction: Float,
): Float {
  val taper = ((squigglyEnd + 40f - x) / 40f).coerceIn(0f, 1f)
  return direction * amplitude * amplitudeProgress.floatValue * taper
}

/**
 * Strokes [path] between [from] and [to] only, leaving a hairline-wide cut at each chapter start
 * in [gaps] (seconds of a [range]-long file).
 */
internal fun drawPathWithGaps(
  range: Float,
  drawScope: DrawScope,
  centerY: Float,
  waveHeight: Float,
  gaps: ImmutableList<Float>,
  path: Path,
  strokeWidth: Float,
  canvasWidth: Float,
  hairline: Float,
  from: Float,
  to: Float,
  color: Color,
) {
  if (to <= from) return
  val cuts = if (range > 0f) {
    gaps.map { (it / range).coerceIn(0f, 1f) * canvasWidth }.filter { it > from && it < to }.sorted()
  } else {
    emptyList()
  }
  val top = centerY - waveHeight - strokeWidth
  val bottom = centerY + waveHeight + strokeWidth
  var start = from
  for (cut in cuts + to) {
    val end = if (cut == to) to else cut - hairline
    if (end > start) {
      drawScope.clipRect(start, top, end, bottom) {
        drawPath(path, color, style = Stroke(width = strokeWidth, cap = StrokeCap.Round))
      }
    }
    start = cut + hairline
  }
}

/**
 * The standard seek bar's track: played part, buffered part ([secondary], an amount past the
 * position) and the rest, opened around the thumb and cut at chapter starts ([gaps]); the A-B loop
 * marks ([start], [end]) on top. A positive [amplitude] waves the played part.
 */
internal class SeekbarCanvasDrawLambda(
  private val sliderState: SliderState,
  private val secondary: Float?,
  private val amplitude: Float,
  private val enabled: Boolean,
  private val gaps: ImmutableList<Float>,
  private val color: Color,
  private val start: Float?,
  private val end: Float?,
  private val alpha: State<Float>,
) : (DrawScope) -> Unit {
  override fun invoke(scope: DrawScope) = with(scope) {
    val range = sliderState.valueRange
    val total = (range.endInclusive - range.start).takeIf { it > 0f } ?: 1f
    val fraction = ((sliderState.value - range.start) / total).coerceIn(0f, 1f)
    val width = size.width
    val cy = size.height / 2f
    val playedX = width * fraction
    val thickness = size.height
    val base = if (enabled) color else color.copy(alpha = 0.38f)
    // The thumb's clearance opens while dragging (alpha 1) and closes when it is let go.
    val clearance = 3.dp.toPx() + 3.dp.toPx() * alpha.value
    val cuts = gaps.map { (it / total).coerceIn(0f, 1f) * width }.filter { it > 0f && it < width }.sorted()
    val hairline = 1.dp.toPx()

    fun piece(a: Float, b: Float, c: Color, wave: Boolean) {
      var cursor = a
      for (cut in cuts + b) {
        val e = if (cut >= b) b else cut - hairline
        if (e > cursor) {
          if (wave && amplitude > 0f) {
            val path = Path()
            path.moveTo(cursor, cy)
            var x = cursor
            while (x < e) {
              x = (x + 2f).coerceAtMost(e)
              path.lineTo(x, cy + sin(x / 40f * 2f * PI.toFloat()) * amplitude)
            }
            drawPath(path, c, style = Stroke(width = thickness / 2f, cap = StrokeCap.Round))
          } else {
            drawRoundRect(c, Offset(cursor, 0f), Size(e - cursor, thickness), CornerRadius(thickness / 2f))
          }
        }
        cursor = maxOf(cursor, cut + hairline)
        if (cursor >= b) break
      }
    }

    val activeEnd = (playedX - clearance).coerceIn(0f, width)
    val inactiveStart = (playedX + clearance).coerceIn(0f, width)
    piece(inactiveStart, width, base.copy(alpha = base.alpha * 0.3f), false)
    if (secondary != null && secondary > 0f) {
      val cacheX = (width * (secondary / total) + playedX).coerceIn(inactiveStart, width)
      piece(inactiveStart, cacheX, base.copy(alpha = base.alpha * 0.55f), false)
    }
    piece(0f, activeEnd, base, true)

    if (start != null || end != null) {
      val marker = Color(0xFFFFB300)
      val stroke = 2.dp.toPx()
      fun markX(seconds: Float) = (seconds / total).coerceIn(0f, 1f) * width
      start?.let { drawLine(marker, Offset(markX(it), 0f), Offset(markX(it), size.height), stroke) }
      end?.let { drawLine(marker, Offset(markX(it), 0f), Offset(markX(it), size.height), stroke) }
      if (start != null && end != null) {
        val a = markX(minOf(start, end))
        val b = markX(maxOf(start, end))
        drawRect(marker.copy(alpha = 0.3f), Offset(a, 0f), Size(b - a, size.height))
      }
    }
  }
}
