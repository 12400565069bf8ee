/*
 * Handles each value change during a seekbar drag: it marks dragging, stores the value clamped to
 * 0..maxValue in valueState, and forwards the unclamped value to both onValueChange and
 * onValueChangeFinished. Both kind branches run these same steps.
 */
package app.torvozo.mpvrx.ui.player.controls.components

internal
class SeekbarValueLambda(
    private val onDragging: (Boolean) -> kotlin.Unit,
    private val maxValue: kotlin.Float,
    private val onValueChange: (kotlin.Float) -> kotlin.Unit,
    private val onValueChangeFinished: (kotlin.Float) -> kotlin.Unit,
    private val valueState: androidx.compose.runtime.MutableFloatState,
    private val kind: kotlin.Int,
) : kotlin.jvm.functions.Function1<kotlin.Float, kotlin.Unit> {
    override fun invoke(p1: kotlin.Float) {
        val v = p1
        when (kind) {
            0 -> { onDragging(true)
valueState.floatValue = v.coerceIn(0f, maxValue)
onValueChange(p1)
onValueChangeFinished(p1) }
            else -> { onDragging(true)
valueState.floatValue = v.coerceIn(0f, maxValue)
onValueChange(p1)
onValueChangeFinished(p1) }
        }
    }
}
