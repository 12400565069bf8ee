/*
 * Wraps trackButtonSlotPress as a pointer-input handler, running it with the given expanded flag
 * and mode inside one pointer-event scope while the input coroutine lives.
 */
package app.torvozo.mpvrx.ui.preferences

import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

internal class ButtonSlotPressHandler(
    private val expanded: MutableState<Boolean>,
    private val mode: Int,
) : PointerInputEventHandler {

    override suspend fun PointerInputScope.invoke() {
        awaitPointerEventScope {
            trackButtonSlotPress(
                mode,
                expanded,
            )
        }
    }
}
