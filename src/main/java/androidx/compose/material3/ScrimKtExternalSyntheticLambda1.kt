/*
 * A one-argument function object whose behaviour is picked by classId. Case 0 fills the draw scope
 * with a color at a clamped alpha. Case 1 moves a lazy-layout item's placement delta to an
 * animated offset minus a captured one. Case 2 stages a long in a preferences editor. Any other id
 * draws two rounded bars whose spacing follows a state value. Each case casts both capturedObject
 * and the argument to the types it needs, so a mismatched pairing throws ClassCastException, and
 * every branch returns Unit.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package androidx.compose.material3

import android.content.SharedPreferences
import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.lazy.layout.LazyLayoutItemAnimation
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.IntOffset
import app.torvozo.mpvrx.compat.Okio
import app.torvozo.mpvrx.compat.`drawRoundRect_u_Aw5IA$default`
import app.torvozo.mpvrx.compat.`drawRect_n_J9OG0$default`
import app.torvozo.mpvrx.compat.getSize_NH_jbRc
import app.torvozo.mpvrx.compat.setPlacementDelta__gyyYBs
import app.torvozo.mpvrx.compat.minus_qkQi6aY
import app.torvozo.mpvrx.compat.onLayerPropertyChanged

class ScrimKtExternalSyntheticLambda1 : Function1<Any?, Any?> {
    @JvmField
    val classId: Int

    /**
     * Holds a color for case 0 and the bar case, a packed IntOffset for case 1, and the stored
     * value for case 2.
     */
    @JvmField
    val capturedLong: Long

    @JvmField
    val capturedObject: Any?

    constructor(color: Long, alpha: Function0<*>) {
        classId = 0
        capturedLong = color
        capturedObject = alpha
    }

    /**
     * The caller must pair classId with a capturedObject of the type that branch casts to.
     */
    constructor(capturedObject: Any?, capturedLong: Long, classId: Int) {
        this.classId = classId
        this.capturedObject = capturedObject
        this.capturedLong = capturedLong
    }

    override fun invoke(obj: Any?): Any? {
        val unit = Unit
        return when (classId) {
            0 -> {
                val alpha = capturedObject as Function0<*>
                val scope = obj as DrawScope
                // The alpha provider is read on every draw and clamped, so 1.3 becomes 1.0 and
                // -0.2 becomes 0.0.
                val coerceIn = Okio.coerceIn((alpha.invoke() as Number).toFloat(), 0.0f, 1.0f)
                DrawScope.`drawRect_n_J9OG0$default`(scope, capturedLong, 0L, 0L, coerceIn, 118)
                unit
            }
            1 -> {
                val animation = capturedObject as LazyLayoutItemAnimation
                // The delta is the animated offset minus the captured offset; for example, (30,
                // 50) minus (10, 20) gives (20, 30).
                animation.setPlacementDelta__gyyYBs(
                    IntOffset.minus_qkQi6aY(((obj as Animatable<*, *>).value as IntOffset).packedValue, capturedLong)
                )
                animation.onLayerPropertyChanged.invoke()
                unit
            }
            2 -> {
                val key = capturedObject as String
                val editor = obj as SharedPreferences.Editor
                // This only stages the value; nothing persists until the caller commits or applies
                // the editor.
                editor.putLong(key, capturedLong)
                unit
            }
            else -> {
                // Two rounded bars whose spacing follows the state value
                val state = capturedObject as State<*>
                val scope = obj as DrawScope
                // Size packs width in the high 32 bits and height in the low 32 bits as float
                // bits; each bar is 18% of the width and 58% of the height.
                val barWidth = Float.fromBits((scope.getSize_NH_jbRc() shr 32).toInt()) * 0.18f
                val barHeight = Float.fromBits((scope.getSize_NH_jbRc() and 0xffffffffL).toInt()) * 0.58f
                // Centres the bars vertically: with a height of 100, the bars are 58 tall and
                // start at top 21.
                val top = (Float.fromBits((scope.getSize_NH_jbRc() and 0xffffffffL).toInt()) - barHeight) / 2.0f
                val width = Float.fromBits((scope.getSize_NH_jbRc() shr 32).toInt())
                // With a width of 100, a state of 0 gives a spread of 1.5 and a state of 1 gives
                // 12.5.
                val spread = ((state.value as Number).toFloat() * 0.11f + 0.015f) * width
                // The bar centres sit at midline ∓ spread. With a width of 100 and a state of 1,
                // the centres are 37.5 and 62.5, so the 18-wide bars leave a 7 gap. With a state
                // of 0, the centres are 48.5 and 51.5, so the bars overlap.
                val leftCenter = Float.fromBits((scope.getSize_NH_jbRc() shr 32).toInt()) / 2.0f - spread
                val halfBarWidth = barWidth / 2.0f
                val rightLeft = Float.fromBits((scope.getSize_NH_jbRc() shr 32).toInt()) / 2.0f + spread - halfBarWidth
                // The same radius, 70% of the bar width, is used for both x and y.
                val corner = 0.7f * barWidth
                // Packed as two floats: high 32 bits x, low 32 bits y
                val cornerRadius = (corner.toRawBits().toLong() shl 32) or (corner.toRawBits().toLong() and 0xffffffffL)
                val leftBits = (leftCenter - halfBarWidth).toRawBits().toLong()
                // Packs the top-left corner with x in the high bits and y in the low bits, the
                // same layout the size uses.
                val leftTopLeft = (top.toRawBits().toLong() and 0xffffffffL) or (leftBits shl 32)
                val barWidthBits = barWidth.toRawBits().toLong()
                val barSize = (barHeight.toRawBits().toLong() and 0xffffffffL) or (barWidthBits shl 32)
                val color = capturedLong
                DrawScope.`drawRoundRect_u_Aw5IA$default`(scope, color, leftTopLeft, barSize, cornerRadius, null, 240)
                // The right bar reuses the top, size and radius, so only its x differs from the
                // left bar.
                DrawScope.`drawRoundRect_u_Aw5IA$default`(
                    scope, color,
                    (rightLeft.toRawBits().toLong() shl 32) or (top.toRawBits().toLong() and 0xffffffffL),
                    (barWidth.toRawBits().toLong() shl 32) or (barHeight.toRawBits().toLong() and 0xffffffffL),
                    cornerRadius,
                    null, 240
                )
                unit
            }
        }
    }
}
