/*
 * Runs when a seekbar drag starts. It seeds the shared latest-interaction state with the current
 * position, clamped to 0..duration, and signals that user interaction has begun. The position
 * comes from the constructor, not from where the touch landed.
 */
package app.torvozo.mpvrx.ui.player.controls.components

import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.geometry.Offset

internal class SeekbarDragStartCallback(
    private val position: Float,
    private val duration: Float,
    private val onUserInteractionChange: (Boolean) -> Unit,
    private val latestInteractionPosition: MutableFloatState,
) : (Offset) -> Unit {
    override operator fun invoke(offset: Offset) {
        val targetPosition: Float =
            position.coerceIn(0f, duration)
        latestInteractionPosition.floatValue = targetPosition
        onUserInteractionChange.invoke(true)
    }
}
