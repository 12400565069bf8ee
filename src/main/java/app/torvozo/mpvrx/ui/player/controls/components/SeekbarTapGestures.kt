/*
 * A pointer input handler that listens for taps on the seekbar through detectTapGestures and sends
 * each tap to a SeekbarTapLambda. It passes along its own PointerInputScope, every callback, the
 * coroutine scope, the shared latest-interaction state and the animated position.
 */
package app.torvozo.mpvrx.ui.player.controls.components

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlinx.coroutines.CoroutineScope

internal class SeekbarTapGestures(
    private val duration: Float,
    private val onUserInteractionChange: (Boolean) -> Unit,
    private val onUserPositionChange: (Float) -> Unit,
    private val onValueChange: (Float) -> Unit,
    private val coroutineScope: CoroutineScope,
    private val latestInteractionPosition: MutableFloatState,
    private val animatedPosition: Animatable<Float, AnimationVector1D>,
    private val onValueChangeFinished: (Float) -> Unit,
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        detectTapGestures(
            onTap = SeekbarTapLambda(
                this,
                duration,
                onUserInteractionChange,
                onUserPositionChange,
                onValueChange,
                coroutineScope,
                latestInteractionPosition,
                animatedPosition,
                onValueChangeFinished,
            ),
        )
    }
}
