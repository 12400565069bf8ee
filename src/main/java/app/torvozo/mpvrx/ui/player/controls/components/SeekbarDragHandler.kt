/*
 * Installs drag detection on a seekbar, wiring start, update, end and cancel to callback objects
 * that share one latestInteractionPosition state. The handler holds only the values and lambdas
 * those callbacks take: position goes to the start callback, the coroutine scope and commit lambda
 * go to the end path, and the two change lambdas go to updates.
 */
package app.torvozo.mpvrx.ui.player.controls.components

import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlinx.coroutines.CoroutineScope

internal class SeekbarDragHandler(
  private val position: Float,
  private val duration: Float,
  private val onUserInteractionChange: (Boolean) -> Unit,
  private val latestInteractionPosition: MutableFloatState,
  private val coroutineScope: CoroutineScope,
  private val onValueChangeFinished: (Float) -> Unit,
  private val onUserPositionChange: (Float) -> Unit,
  private val onValueChange: (Float) -> Unit,
) : PointerInputEventHandler {
  override suspend fun PointerInputScope.invoke() {
    detectDragGestures(
      onDragStart =
        SeekbarDragStartCallback(
          position,
          duration,
          onUserInteractionChange,
          latestInteractionPosition,
        ),
      onDragEnd =
        SeekbarDragEndCallback(
          coroutineScope,
          onUserInteractionChange,
          onValueChangeFinished,
          duration,
          latestInteractionPosition,
        ),
      onDragCancel =
        SeekbarDragEndCallback(
          coroutineScope,
          onUserInteractionChange,
          onValueChangeFinished,
          duration,
          latestInteractionPosition,
        ),
      onDrag =
        SeekbarDragUpdateCallback(
          this,
          duration,
          onUserPositionChange,
          onValueChange,
          latestInteractionPosition,
        ),
    )
  }
}
