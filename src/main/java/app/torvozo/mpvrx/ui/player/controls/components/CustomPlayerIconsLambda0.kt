/*
 * Draws two equal outlined rings side by side, hatches their overlap with diagonal lines and
 * labels each ring. Every size derives from the smaller canvas side, so the icon scales with its
 * bounds. The two ring paths are combined into a clip for the hatching, with the canvas saved and
 * restored around it. The rings and labels are painted afterwards, on top of the hatching.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.torvozo.mpvrx.ui.player.controls.components

import android.graphics.RectF
import app.torvozo.mpvrx.compat.`IntIntPair$$ExternalSyntheticOutline0`
import androidx.compose.ui.draw.DrawResult
import androidx.compose.ui.geometry.Size
import app.torvozo.mpvrx.compat.AndroidPath_androidKt
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path.Direction
import androidx.compose.ui.graphics.drawscope.DrawScope
import app.torvozo.mpvrx.compat.Stroke
import androidx.compose.ui.graphics.drawscope.DrawContext as Printer
import app.torvozo.mpvrx.compat.`copy_wmQWz5c$default`
import app.torvozo.mpvrx.compat.getAlpha_impl
import app.torvozo.mpvrx.compat.`drawCircle_VaOC9Bg$default`
import app.torvozo.mpvrx.compat.`drawLine_NGM6Ib0$default`
import app.torvozo.mpvrx.compat.setSize_uvyYCjk
import app.torvozo.mpvrx.compat.getSize_NH_jbRc
import app.torvozo.mpvrx.compat.getMinDimension_impl
import app.torvozo.mpvrx.compat.op_N5in7k0
import app.torvozo.mpvrx.compat.rectF
import app.torvozo.mpvrx.compat.internalPath
import app.torvozo.mpvrx.compat.addOval
import app.torvozo.mpvrx.compat.clipPath_mtrdD_E

/**
 * color is a packed Compose color; the two flags only change the hatch opacity.
 */
class CustomPlayerIconsLambda0(
    val color: Long,
    val firstSet: Boolean,
    val secondSet: Boolean,
    val firstLabel: String,
    val secondLabel: String,
) : (Any?) -> Any? {

    override fun invoke(obj: Any?): Any? {
        val scope = obj as DrawScope
        val minDimension = Size.getMinDimension_impl(scope.getSize_NH_jbRc())
        // A canvas with no area draws nothing.
        if (!(minDimension <= 0.0f)) {
            // Both flags set gives 0.88, otherwise 0.62, and this scales only the hatch alpha: an
            // opaque color with one flag set hatches at 0.62.
            val ringAlpha = if (firstSet && secondSet) 0.88f else 0.62f
            val f0 = color
            val hatchColor = Color.`copy_wmQWz5c$default`(Color.getAlpha_impl(f0) * ringAlpha, f0)
            val radius = 0.54f * minDimension / 2.0f
            // Size packs width in the high 32 bits and height in the low 32, so halving each gives
            // the centre.
            val centerX = Float.fromBits((scope.getSize_NH_jbRc() shr 32).toInt()) / 2.0f
            val centerY = Float.fromBits((scope.getSize_NH_jbRc() and 0xffffffffL).toInt()) / 2.0f
            // The offset is two thirds of the radius, so the centres sit 4/3 radius apart and the
            // rings always overlap; for a 100 by 60 canvas the radius is 16.2, the offset 10.8,
            // and the centres are at x 39.2 and 60.8.
            val centerOffset = 0.36f * minDimension / 2.0f
            // Packed offsets of the two ring centres
            val firstCenter = ((centerX - centerOffset).toRawBits().toLong() shl 32) or
                (centerY.toRawBits().toLong() and 0xffffffffL)
            val secondCenter = ((centerX + centerOffset).toRawBits().toLong() shl 32) or
                (centerY.toRawBits().toLong() and 0xffffffffL)
            val strokeWidth = minDimension * 0.065f
            val hatchWidth = minDimension * 0.018f
            val hatchGap = minDimension * 0.03f
            val labelSize = minDimension * 0.22f
            val f4 = 0.2f * radius
            val f5 = radius * 0.04f

            val path = AndroidPath_androidKt.Path()
            val firstX = Float.fromBits((firstCenter shr 32).toInt())
            val firstY = Float.fromBits((firstCenter and 0xffffffffL).toInt())
            if (path.rectF == null) {
                path.rectF = RectF()
            }
            path.rectF.set(firstX - radius, firstY - radius, firstX + radius, firstY + radius)
            val direction = Direction.CounterClockwise
            path.internalPath.addOval(path.rectF, AndroidPath_androidKt.`_access$toPlatformPathDirection`(direction))

            val path2 = AndroidPath_androidKt.Path()
            val secondX = Float.fromBits((secondCenter shr 32).toInt())
            val secondY = Float.fromBits((secondCenter and 0xffffffffL).toInt())
            if (path2.rectF == null) {
                path2.rectF = RectF()
            }
            path2.rectF.set(secondX - radius, secondY - radius, secondX + radius, secondY + radius)
            path2.internalPath.addOval(path2.rectF, AndroidPath_androidKt.`_access$toPlatformPathDirection`(direction))

            // Overlap of both rings gets hatched
            val path3 = AndroidPath_androidKt.Path()
            path3.op_N5in7k0(path, path2, 1)

            val drawContext: Printer = scope.drawContext
            val previousSize = drawContext.getSize_NH_jbRc()
            drawContext.canvas.save()
            try {
                drawContext.canvas.clipPath_mtrdD_E(path3)
                // Each line runs at 45 degrees from (y, 0) to (y + height, height), starting at
                // minus the height so the lower left is covered too; for 100 by 60 the step is
                // 2.88, giving 77 lines.
                var y = -Float.fromBits((scope.getSize_NH_jbRc() and 0xffffffffL).toInt())
                while (y < Float.fromBits((scope.getSize_NH_jbRc() shr 32).toInt()) +
                    Float.fromBits((scope.getSize_NH_jbRc() and 0xffffffffL).toInt())
                ) {
                    val start = (y.toRawBits().toLong() shl 32) or ((0.0f).toRawBits().toLong() and 0xffffffffL)
                    val endX = y + Float.fromBits((scope.getSize_NH_jbRc() and 0xffffffffL).toInt())
                    val endY = Float.fromBits((scope.getSize_NH_jbRc() and 0xffffffffL).toInt())
                    DrawScope.`drawLine_NGM6Ib0$default`(
                        scope, hatchColor, start,
                        (endX.toRawBits().toLong() shl 32) or (endY.toRawBits().toLong() and 0xffffffffL),
                        hatchWidth, 1, 480,
                    )
                    y = hatchWidth + hatchGap + y
                }
            } catch (e: Throwable) {
                `IntIntPair$$ExternalSyntheticOutline0`.m(drawContext, previousSize)
                throw e
            }
            drawContext.canvas.restore()
            drawContext.setSize_uvyYCjk(previousSize)

            // Rings are stroked in the full color after the hatching, so their outlines cover the
            // line ends.
            DrawScope.`drawCircle_VaOC9Bg$default`(scope, f0, radius, firstCenter, Stroke(strokeWidth, 0.0f, 0, 0, 30), 104)
            DrawScope.`drawCircle_VaOC9Bg$default`(scope, f0, radius, secondCenter, Stroke(strokeWidth, 0.0f, 0, 0, 30), 104)
            val canvas7: Canvas = scope.drawContext.canvas
            // Both labels share the same size and f5; the last argument is -f4 for the first ring
            // and +f4 for the second, a fifth of the radius.
            SeekbarKt.`AbLoopIcon_OadGlvw$lambda$0$0$0$4$drawLabel`(f5, canvas7, labelSize, firstLabel, firstCenter, f0, -f4)
            SeekbarKt.`AbLoopIcon_OadGlvw$lambda$0$0$0$4$drawLabel`(f5, canvas7, labelSize, secondLabel, secondCenter, f0, f4)
        }
        return Unit
    }
}
