/*
 * Draws a seekbar track into a DrawScope. It maps the slider's value to an x position, then paints
 * the unplayed, read-ahead and played stretches as horizontal lines with small breaks at segment
 * starts, and finally overlays loop markers. Each stretch stops short of the thumb by a reserved
 * half-width, so the track stays open around it. All positions are fractions of trackW: segment
 * and loop times are divided by duration, while the played fraction comes from the slider's own
 * value range.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package app.torvozo.mpvrx.ui.player.controls.components

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

internal
class SeekbarDrawLambda(
    private val sliderState: androidx.compose.material3.SliderState,
    private val cache: Float?,
    private val duration: Float,
    private val compact: Boolean,
    private val segments: kotlinx.collections.immutable.ImmutableList<dev.vivvvek.seeker.Segment>,
    private val color: androidx.compose.ui.graphics.Color,
    private val loopStart: Float?,
    private val loopEnd: Float?,
    private val thumbSize: androidx.compose.runtime.State<androidx.compose.ui.unit.Dp>,
) : kotlin.jvm.functions.Function1<androidx.compose.ui.graphics.drawscope.DrawScope, kotlin.Unit> {
    override fun invoke(p1: androidx.compose.ui.graphics.drawscope.DrawScope) {
        val scope = p1
        val st = sliderState
        val range = st.valueRange
        // A zero or negative range falls back to 1 so the division below never divides by zero;
        // the fraction is then clamped to 0..1.
        val totalRange = (range.endInclusive - range.start).takeIf { it > 0f } ?: 1f
        val fraction =
          ((st.value - range.start) / totalRange).coerceIn(0f, 1f)
        val trackW = scope.size.width
        // For a 1000 px track at fraction 0.4, playedX is 400.
        val playedX = fraction * trackW
        // The cached amount is measured from the current position onward
        val cacheX = if (cache != null && cache > 0f && duration > 0f) {
          (trackW * (cache / duration) + playedX).coerceIn(playedX, trackW)
        } else playedX
        val trackH = scope.size.height
        val cy = trackH / 2f
        // In compact mode the stroke is half the track height; otherwise it is a fixed 2 dp.
        val trackThickPx = if (compact) cy else with(scope) { 2.dp.toPx() }
        // This is half of the thumb size plus padding; a 16 dp thumb in normal mode reserves (16 +
        // 10) / 2 = 13 dp on each side.
        val thumbReservePx = with(scope) { (thumbSize.value.toPx() + (if (compact) 8.dp else 10.dp).toPx()) / 2f }
        val gapPx = with(scope) { 1.dp.toPx() }
        // The track stays open around the thumb
        val activeEnd = (playedX - thumbReservePx).coerceIn(0f, trackW)
        // At density 1 with playedX 400 and a 13 px reserve, the played line ends at 387 and the
        // unplayed line starts at 413.
        val inactiveStart = (playedX + thumbReservePx).coerceIn(0f, trackW)

        // Each segment start becomes a 2 dp break centred on its x; breaks at the very ends of the
        // track are dropped.
        val gapCenters = segments.map { seg ->
            val doneFrac = (seg.start / duration).coerceIn(0f, 1f)
            trackW * doneFrac
        }.filter { it > 0f && it < trackW }
        val gaps = gapCenters.map { c -> (c - gapPx) to (c + gapPx) }

        // Draws start..end as line pieces, skipping every gap that overlaps it; gaps are walked in
        // list order and cursor jumps past each one.
        fun drawRangeWithGaps(start: Float, end: Float, gapRanges: List<Pair<Float, Float>>, color: Color) {
            if (end <= start) return

            fun drawPiece(a: Float, b: Float) {
                if (b <= a) return
                scope.drawLine(
                    color = color,
                    start = Offset(a, cy),
                    end = Offset(b, cy),
                    strokeWidth = trackThickPx,
                )
            }

            var cursor = start
            for ((gs, ge) in gapRanges) {
                // Gaps wholly before the cursor or beyond the end are skipped, and a gap that runs
                // past end only trims the last piece; for example, 0..387 with gap 199..201 draws
                // 0..199, then 201..387.
                if (ge <= cursor || gs >= end) continue
                drawPiece(cursor, gs.coerceAtMost(end))
                cursor = ge
            }
            drawPiece(cursor, end)
        }

        val unfilled = color.copy(alpha = 0.30f)
        val cached = color.copy(alpha = 0.55f)
        val activeColor = color

        // Layers are painted back to front: unplayed first, then read-ahead on top of it, then the
        // played part.
        drawRangeWithGaps(inactiveStart, trackW, gaps, unfilled)
        // The read-ahead stretch begins past the thumb gap, not at the thumb itself.
        val cachedStart = kotlin.math.max(playedX, inactiveStart)
        if (cacheX > cachedStart) {
            drawRangeWithGaps(cachedStart, cacheX, gaps, cached)
        }
        if (activeEnd > 0f) {
            drawRangeWithGaps(0f, activeEnd, gaps, activeColor)
        }
        val lStart = loopStart
        val lEnd = loopEnd
        // Each loop point gets a full-height vertical line; only when both are set is the span
        // between them tinted.
        if (lStart != null || lEnd != null) {
            val markerColor = Color(0xFFFFB300)
            val markerW = with(scope) { 2.dp.toPx() }
            fun drawMarker(seconds: Float) {
                val frac = (seconds / duration).coerceIn(0f, 1f)
                val x = trackW * frac
                scope.drawLine(
                    color = markerColor,
                    start = Offset(x, 0f),
                    end = Offset(x, scope.size.height),
                    strokeWidth = markerW,
                )
            }
            if (lStart != null) drawMarker(lStart)
            if (lEnd != null) drawMarker(lEnd)
            if (lStart != null && lEnd != null) {
                // min and max let the tinted span work whichever of the two points comes first.
                val a = (kotlin.math.min(lStart, lEnd) / duration).coerceIn(0f, 1f)
                val b = (kotlin.math.max(lStart, lEnd) / duration).coerceIn(0f, 1f)
                val ax = trackW * a
                val bx = trackW * b
                scope.drawRect(
                    color = markerColor.copy(alpha = 0.3f),
                    topLeft = Offset(ax, 0f),
                    size = Size(width = (bx - ax), height = scope.size.height),
                )
            }
        }
    }
}
