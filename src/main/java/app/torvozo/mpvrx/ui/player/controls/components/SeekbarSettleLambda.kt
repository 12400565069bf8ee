/*
 * Runs when a seekbar drag or slide ends, choosing its steps by kind. Kinds 0 and 1 read the
 * dragged float value, clamp it to 0..maxValue, snap the animatable to it in a launched coroutine,
 * clear dragging and pass the value to the callback. Kind 2, which the secondary constructor
 * builds, clears the Boolean state and dragging. It then fires the no-argument callback if the
 * animatable has reached maxValue, or springs the animatable back to 0.
 */
package app.torvozo.mpvrx.ui.player.controls.components

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.spring
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal
class SeekbarSettleLambda(
    private val maxValue: kotlin.Float,
    private val scope: kotlinx.coroutines.CoroutineScope,
    private val onDragging: (kotlin.Boolean) -> kotlin.Unit,
    private val callback: kotlin.Function<*>,
    private val state: androidx.compose.runtime.MutableState<*>,
    private val animatable: androidx.compose.animation.core.Animatable<kotlin.Float, androidx.compose.animation.core.AnimationVector1D>,
    private val kind: kotlin.Int,
) : kotlin.jvm.functions.Function0<kotlin.Unit> {
    /**
     * Fixes kind to 2, so state must hold a Boolean and callback must take no argument.
     */
    constructor(onDragging: (Boolean) -> Unit, animatable: Animatable<Float, AnimationVector1D>, maxValue: Float, onValueChangeFinished: () -> Unit, scope: CoroutineScope, mutableStateOf: MutableState<Boolean>) : this(maxValue = maxValue, scope = scope, onDragging = onDragging, callback = onValueChangeFinished, state = mutableStateOf, animatable = animatable, kind = 2)

    override fun invoke() {
        when (kind) {
            0 -> { val cb = callback as kotlin.jvm.functions.Function1<kotlin.Float, kotlin.Unit>
val target = (state as MutableFloatState).floatValue.coerceIn(0f, maxValue)
// The snap is launched, not awaited, so cb below may run before the animatable has moved.
scope.launch { animatable.snapTo(target) }
onDragging(false)
cb(target) }
            1 -> { val cb = callback as kotlin.jvm.functions.Function1<kotlin.Float, kotlin.Unit>
val target = (state as MutableFloatState).floatValue.coerceIn(0f, maxValue)
scope.launch { animatable.snapTo(target) }
onDragging(false)
cb(target) }
            else -> { val cb = callback as kotlin.jvm.functions.Function0<kotlin.Unit>
val dragging = false
(state as MutableState<Boolean>).value = dragging
onDragging(dragging)
// The callback fires only on a full slide; any lesser value animates back to the start.
if (animatable.value >= maxValue) cb() else scope.launch { animatable.animateTo(0f, spring()) } }
        }
    }
}
