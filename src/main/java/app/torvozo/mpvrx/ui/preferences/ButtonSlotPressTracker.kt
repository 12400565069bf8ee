package app.torvozo.mpvrx.ui.preferences

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass

/**
 * Mode 0 collapses [expanded] on every press; any other mode keeps [expanded]
 * in sync with whether any pointer is currently pressed.
 */
suspend fun AwaitPointerEventScope.trackButtonSlotPress(
    mode: Int,
    expanded: MutableState<Boolean>,
) {
    when (mode) {
        0 -> {
            while (true) {
                // requireUnconsumed = false, so a press still collapses even when a child has
                // already consumed the down event.
                this@trackButtonSlotPress.awaitFirstDown(requireUnconsumed = false)
                expanded.value = false
            }
        }

        else -> {
            while (true) {
                // Neither loop ever returns, so tracking only stops when the enclosing
                // pointer-input coroutine is cancelled.
                val event = this@trackButtonSlotPress.awaitPointerEvent(PointerEventPass.Main)
                // Becomes false once the last pointer lifts, so releasing collapses again.
                expanded.value = event.changes.any { it.pressed }
            }
        }
    }
}
