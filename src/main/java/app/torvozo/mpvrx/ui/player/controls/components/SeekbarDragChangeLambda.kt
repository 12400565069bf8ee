/*
 * Handles each drag update on the seekbar by consuming the pointer change, turning the pointer's x
 * position into a time within the duration, storing it in the shared latest-interaction state and
 * reporting it to both callbacks.
 */
package app.torvozo.mpvrx.ui.player.controls.components

import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlin.ranges.coerceIn

internal class SeekbarDragUpdateCallback(
    private val pointerScope: PointerInputScope,
    private val duration: Float,
    private val onUserPositionChange: (Float) -> Unit,
    private val onValueChange: (Float) -> Unit,
    private val latestInteractionPosition: MutableFloatState,
) : (PointerInputChange, Offset) -> Unit {
    override operator fun invoke(change: PointerInputChange, dragAmount: Offset) {
        change.consume()
        // Fraction of the track width under the pointer.
        val trackFraction: Float = change.position.x / pointerScope.size.width
        val nextTarget: Float =
            (trackFraction * duration).coerceIn(0f, duration)
        latestInteractionPosition.floatValue = nextTarget
        onUserPositionChange.invoke(nextTarget)
        onValueChange.invoke(nextTarget)
    }
}
