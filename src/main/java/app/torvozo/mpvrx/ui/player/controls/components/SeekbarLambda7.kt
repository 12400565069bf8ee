/*
 * A single function object whose behaviour is chosen by classId. Most variants write a float
 * derived from the argument into the shared state and return Unit, while variant 5 ignores its
 * argument and reads the state back as an offset.
 */
package app.torvozo.mpvrx.ui.player.controls.components

import androidx.compose.animation.core.Animatable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import kotlin.math.roundToInt

internal class SeekbarLambda7(
    private val state: MutableFloatState,
    private val classId: Int,
) : Function1<Any?, Any?> {
    override operator fun invoke(p1: Any?): Any? {
        when (classId) {
            0 -> {
                state.floatValue = p1 as Float
                return Unit
            }
            1 -> {
                state.floatValue = p1 as Float
                return Unit
            }
            2 -> {
                // Variants 2 and 3 read the Animatable's current value, so the argument must be an
                // Animatable whose value is a Number.
                state.floatValue = ((p1 as Animatable<*, *>).value as Number).toFloat()
                return Unit
            }
            3 -> {
                state.floatValue = ((p1 as Animatable<*, *>).value as Number).toFloat()
                return Unit
            }
            4 -> {
                // Variant 4 records the measured width in pixels and drops the height.
                state.floatValue = (p1 as IntSize).width.toFloat()
                return Unit
            }
            5 -> {
                // Horizontal-only pixel offset taken from the tracked value.
                return IntOffset(state.floatValue.roundToInt(), 0)
            }
            else -> {
                state.floatValue = p1 as Float
                return Unit
            }
        }
    }
}
