/*
 * Runs when a seekbar drag ends by launching a coroutine in the given scope. The coroutine hands
 * the interaction and position callbacks, the duration and the shared latest-interaction state to
 * one of two settle blocks, and classId picks the block when the object is built.
 */
package app.torvozo.mpvrx.ui.player.controls.components

import androidx.compose.runtime.MutableFloatState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class SeekbarDragEndCallback(
    private val scope: CoroutineScope,
    private val onUserInteractionChange: (Boolean) -> Unit,
    private val onUserPositionChange: (Float) -> Unit,
    private val duration: Float,
    private val latestInteractionPosition: MutableFloatState,
    private val classId: Int = 0,
) : Function0<Unit> {
    override operator fun invoke() {
        // The default classId of 0 selects the commit block, and any other value selects the
        // animation block.
        when (classId) {
            0 -> {
                scope.launch {
                    seekbarDragSettleCommitBlock(
                        onUserInteractionChange,
                        onUserPositionChange,
                        duration,
                        latestInteractionPosition,
                    )
                }
            }
            else -> {
                scope.launch {
                    seekbarDragSettleAnimationBlock(
                        onUserInteractionChange,
                        onUserPositionChange,
                        duration,
                        latestInteractionPosition,
                    )
                }
            }
        }
    }
}
