/*
 * Lets the shared latest-interaction position follow playback only while the user is not
 * interacting, so values written by the drag and tap handlers stay in place during a gesture.
 */
package app.torvozo.mpvrx.ui.player.controls.components

import androidx.compose.runtime.MutableFloatState

internal fun syncLatestInteractionPosition(
    isUserInteracting: Boolean,
    position: Float,
    latestInteractionPosition: MutableFloatState,
) {
    if (!isUserInteracting) {
        latestInteractionPosition.floatValue = position
    }
}
