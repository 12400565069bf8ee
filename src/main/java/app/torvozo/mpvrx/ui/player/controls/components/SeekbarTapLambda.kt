/*
 * Handles a tap on the seekbar. It turns the tap's x coordinate into a time, marks user
 * interaction as active, stores the time in the shared state and reports it to both change
 * callbacks. It then launches the tap animation block with the target and the finishing callbacks.
 */
package app.torvozo.mpvrx.ui.player.controls.components

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.ranges.coerceIn

internal class SeekbarTapLambda(
    private val pointerScope: PointerInputScope,
    private val duration: Float,
    private val onUserInteractionChange: (Boolean) -> Unit,
    private val onUserPositionChange: (Float) -> Unit,
    private val onValueChange: (Float) -> Unit,
    private val scope: CoroutineScope,
    private val latestInteractionPosition: MutableFloatState,
    private val animatedPosition: Animatable<Float, AnimationVector1D>,
    private val onValueChangeFinished: (Float) -> Unit,
) : (Offset) -> Unit {
    override operator fun invoke(offset: Offset) {
        // Fraction of the track width at which the tap landed.
        val trackFraction: Float = offset.x / pointerScope.size.width
        // Example: a tap at x = 75 on a 300-pixel track with duration 200 gives 0.25 × 200 = 50.
        // Duration must not be negative, because coerceIn throws when the upper bound is below 0.
        val targetPosition: Float =
            (trackFraction * duration).coerceIn(0f, duration)
        onUserInteractionChange.invoke(true)
        latestInteractionPosition.floatValue = targetPosition
        onUserPositionChange.invoke(targetPosition)
        onValueChange.invoke(targetPosition)
        scope.launch {
            seekbarTapAnimationBlock(
                animatedPosition,
                targetPosition,
                onUserInteractionChange,
                onValueChangeFinished,
            )
        }
    }
}
