/*
 * Implements a one-argument function object that keeps one captured object in f$0 and one Float in
 * f$1, with `$r8$classId` choosing among seven bodies. They cover predictive-back scaling of a
 * sheet's graphics layer, a per-frame play-time update of a Transition, a drag-direction gate, a
 * ContentTransform builder, a SharedPreferences float write, an offset-to-IntOffset conversion,
 * and drawing skip segments on a track. The two constructors differ only in argument order. The
 * float is read once at the top of invoke, and its role changes per body: scale input, duration
 * scale, compared angle, z-index, stored value, fallback offset or total duration.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package androidx.compose.material3

import android.content.SharedPreferences
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.core.Transition
import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.foundation.gestures.DraggableGestureConnection
import androidx.compose.foundation.gestures.Orientation
import app.torvozo.mpvrx.compat.ParcelableSnapshotMutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ReusableGraphicsLayerScope
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.graphics.colorspace.ColorSpaces
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import app.torvozo.mpvrx.compat.calculateSheetPredictiveBackScaleX
import app.torvozo.mpvrx.compat.calculateSheetPredictiveBackScaleY
import app.torvozo.mpvrx.compat.historyRoot
import app.torvozo.mpvrx.compat.transitionState
import app.torvozo.mpvrx.ui.player.SkipSegment
import kotlin.jvm.internal.Ref
import kotlin.math.abs
import kotlin.math.roundToInt
import kotlin.math.roundToLong
import kotlinx.collections.immutable.ImmutableList

// Several merged lambdas sharing a captured object and a float; `$r8$classId` selects which body runs.
class `BottomSheetKt$$ExternalSyntheticLambda13` : (Any?) -> Any? {
    /**
     * Ids 0 through 5 have their own bodies; any other value draws skip segments.
     */
    @JvmField val `$r8$classId`: Int
    @JvmField val `f$1`: Float
    @JvmField val `f$0`: Any?

    constructor(value: Float, captured: Any?, classId: Int) {
        `$r8$classId` = classId
        `f$1` = value
        `f$0` = captured
    }

    constructor(captured: Any?, value: Float, classId: Int) {
        `$r8$classId` = classId
        `f$0` = captured
        `f$1` = value
    }

    override fun invoke(input: Any?): Any? {
        val value = `f$1`
        when (`$r8$classId`) {
            0 -> {
                // Predictive back scaling of the sheet
                val sheetState = `f$0` as SheetState
                val graphicsLayer = input as ReusableGraphicsLayerScope
                val offset = sheetState.anchoredDraggableState.offset
                val currentHeight = graphicsLayer.size.height
                // The update is skipped when the offset or height is NaN or the height is zero,
                // since the transform origin divides by the height.
                if (!offset.isNaN() && !currentHeight.isNaN() && currentHeight != 0.0f) {
                    graphicsLayer.scaleX = graphicsLayer.calculateSheetPredictiveBackScaleX(value)
                    graphicsLayer.scaleY = graphicsLayer.calculateSheetPredictiveBackScaleY(value)
                    // Pivot y is (offset + height) / height as a fraction of the layer; offset 200
                    // and height 800 give 1.25, below the bottom edge, with x centred at 0.5.
                    graphicsLayer.transformOrigin = TransformOrigin(0.5f, (offset + currentHeight) / currentHeight)
                }
                return Unit
            }
            1 -> {
                // Frame callback driving a transition, scaled by the duration scale
                val transition = `f$0` as Transition<*>
                val frameTimeNanos = input as Long
                val seeking = transition.isSeeking
                if (!seeking) {
                    // Long.MIN_VALUE marks an unset start, so the first frame after it becomes
                    // time zero and also sets the history-root flag to true.
                    if (transition.startTimeNanos == Long.MIN_VALUE) {
                        transition.startTimeNanos = frameTimeNanos
                        @Suppress("UNCHECKED_CAST")
                        (transition.transitionState.historyRoot as ParcelableSnapshotMutableState<Boolean>).value = true
                    }
                    var playTime = frameTimeNanos - transition.startTimeNanos
                    // Elapsed time is divided by the scale, so 1,000,000 ns at scale 2.0 gives
                    // 500,000 ns; a scale of 0 skips the division and is reported to onFrame as
                    // true.
                    if (value != 0.0f) {
                        playTime = (playTime.toDouble() / value).roundToLong()
                    }
                    transition.playTimeNanos = playTime
                    transition.onFrame(playTime, value == 0.0f)
                }
                return Unit
            }
            2 -> {
                // Decides whether a drag in the given direction should be handled
                val handled = `f$0` as Ref.BooleanRef
                val connection = input as DraggableGestureConnection
                val waiting = connection.gestureState == androidx.compose.foundation.GestureState.Waiting
                // A horizontal connection accepts values up to 30, any other orientation accepts
                // values above 30 up to 90, and a null orientation accepts none.
                val withinAngle = if (connection.orientation != null) {
                    if (connection.orientation == Orientation.Horizontal) {
                        value <= 30.0f
                    } else {
                        value > 30.0f && value <= 90.0f
                    }
                } else {
                    false
                }
                // Once the shared BooleanRef becomes true it stays true for later calls; the
                // return is the negation, true only while neither the earlier flag nor this check
                // holds.
                val result = handled.element || (waiting && withinAngle)
                handled.element = result
                return !result
            }
            3 -> {
                // Calls transform twice on the same input, taking the enter from the first result
                // and the exit from the second, then uses the float as z-index and null as the
                // size transform.
                @Suppress("UNCHECKED_CAST")
                val transform = `f$0` as (Any?) -> Any?
                return ContentTransform(
                    (transform(input) as ContentTransform).targetContentEnter,
                    (transform(input) as ContentTransform).initialContentExit,
                    value,
                    null,
                )
            }
            4 -> {
                val key = `f$0` as String
                val editor = input as SharedPreferences.Editor
                // This only stages the value in the editor; nothing is persisted until the caller
                // applies or commits it.
                editor.putFloat(key, value)
                return Unit
            }
            5 -> {
                // Vertical offset of the draggable, falling back to the float when not finite
                val state = `f$0` as AnchoredDraggableState<*>
                val offset = state.offset
                // abs(x) <= MAX_VALUE is false for NaN and both infinities, so those fall back to
                // the float; offset NaN with value 120.4 gives IntOffset(0, 120).
                val finiteOffset: Float? = if (abs(offset) <= Float.MAX_VALUE) offset else null
                return IntOffset(0, (finiteOffset ?: value).roundToInt())
            }
            else -> {
                // Draws skip segments over a track whose total length is the float
                val segments = `f$0` as ImmutableList<*>
                val drawScope = input as DrawScope
                // Nothing is drawn for a non-positive total or an empty list, which also keeps the
                // division below from using zero.
                if (value > 0.0f && !segments.isEmpty()) {
                    val height = drawScope.size.height
                    for (item in segments) {
                        val segment = item as SkipSegment
                        // Seconds map linearly to pixels and are clamped to the track; total 100,
                        // width 500 and a segment from 10 to 30 give x from 50 to 150.
                        val start = (segment.startSeconds / value * drawScope.size.width).toFloat()
                            .coerceIn(0.0f, drawScope.size.width)
                        val end = (segment.endSeconds / value * drawScope.size.width).toFloat()
                            .coerceIn(0.0f, drawScope.size.width)
                        val segmentWidth = end - start
                        // Segments narrower than one pixel after clamping are skipped, including
                        // ones lying wholly outside the track, which clamp to zero width, and ones
                        // whose end precedes their start.
                        if (!(segmentWidth < 1.0f)) {
                            val accentColor = segment.type.accentColor
                            val srgb = ColorSpaces.Srgb
                            // The fill is the accent darkened to 74% at 42% alpha; the edge below
                            // is darkened to 58% and opaque.
                            val fillColor = Color(
                                accentColor.red * 0.74f,
                                accentColor.green * 0.74f,
                                0.74f * accentColor.blue,
                                0.42f,
                                srgb,
                            )
                            val edgeColor = Color(
                                accentColor.red * 0.58f,
                                accentColor.green * 0.58f,
                                accentColor.blue * 0.58f,
                                1.0f,
                                srgb,
                            )
                            drawScope.drawRect(
                                color = fillColor,
                                topLeft = Offset(start, 0.0f),
                                size = Size(segmentWidth, height),
                            )
                            // A 2 dp edge line is drawn at each end of the segment, over the fill.
                            drawScope.drawLine(
                                color = edgeColor,
                                start = Offset(start, 0.0f),
                                end = Offset(start, height),
                                strokeWidth = with(drawScope) { 2.0f.dp.toPx() },
                            )
                            drawScope.drawLine(
                                color = edgeColor,
                                start = Offset(end, 0.0f),
                                end = Offset(end, height),
                                strokeWidth = with(drawScope) { 2.0f.dp.toPx() },
                            )
                        }
                    }
                }
                return Unit
            }
        }
    }
}
