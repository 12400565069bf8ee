/*
 * Collects suspending extension helpers that each wait or animate and then act: a dragged item's
 * offset springs back to zero, a magnifier offset animates, a pending pointer wait is failed after
 * a delay, a pre-fling is forwarded, a ranged input stream is opened, and system bars or ambient
 * stretch are updated after a delay. The file-level suppressions let these helpers reach members
 * Kotlin would otherwise hide. The helpers share no state with each other.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_RECEIVER_TYPE", "ILLEGAL_RESTRICTED_SUSPENDING_FUNCTION_CALL")

package sh.calvin.reorderable

import android.util.Log

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.spring
import androidx.compose.foundation.text.selection.MagnifierSpringSpec
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerEventTimeoutCancellationException
import androidx.compose.ui.input.pointer.SuspendingPointerInputModifierNodeImpl.PointerEventHandlerCoroutine
import androidx.compose.ui.unit.Velocity
import androidx.compose.ui.viewinterop.AndroidViewHolder

import app.torvozo.mpvrx.ui.browser.networkstreaming.proxy.NetworkStreamingProxy
import app.torvozo.mpvrx.ui.player.PlayerActivity
import app.torvozo.mpvrx.ui.player.PlayerViewModel

import java.io.InputStream

import kotlin.coroutines.resumeWithException

import kotlinx.coroutines.delay
import app.torvozo.mpvrx.compat.pointerAwaiter
import app.torvozo.mpvrx.compat.setPreviousDraggingItemKey

private suspend fun ReorderableLazyCollectionState<*>.resetDraggingItemOffset(startOffset: Offset) {
  // Snapping first makes the spring start from the drop position. The key is cleared only after
  // the animation finishes, so a cancelled animation leaves it set.
  previousDraggingItemOffset.snapTo(startOffset)
  previousDraggingItemOffset.animateTo(
    targetValue = Offset.Zero,
    animationSpec = spring(stiffness = 400f, visibilityThreshold = Offset(1f, 1f)),
  )
  setPreviousDraggingItemKey(null)
}

suspend fun Animatable<Offset, *>.animateMagnifierOffset(targetValue: Offset) {
  animateTo(
    targetValue = targetValue,
    animationSpec = MagnifierSpringSpec,
  )
}

// Fails the pending pointer wait with a timeout once the given time has passed
internal suspend fun PointerEventHandlerCoroutine<*>.timeOutPointerAwaiter(timeMillis: Long) {
  // The two delays add up to timeMillis. If timeMillis is below 8, the first delay gets a
  // non-positive value and returns at once, so the wait is still at least 8 ms.
  delay(timeMillis - 8L)
  delay(8L)
  // When no awaiter is pending, nothing is resumed.
  pointerAwaiter?.resumeWithException(PointerEventTimeoutCancellationException(timeMillis))
}

private suspend fun AndroidViewHolder.dispatchPreFlingFromViewHolder(
    velocity: Velocity,
) {
    dispatcher.dispatchPreFling(velocity)
}

internal suspend fun NetworkStreamingProxy.StreamInfo.openRangedStream(start: Long): InputStream? {
    return try {
        // Ensure client is connected
        if (!client.isConnected()) {
            val connectResult = client.connect()
            // getOrThrow rethrows the connect failure, and the catch below turns it into a null
            // result.
            if (connectResult.isFailure) {
                connectResult.getOrThrow()
            }
        }

        // A failed stream result also yields null.
        client.getFileStream(filePath, start).getOrNull()
    } catch (e: Exception) {
        Log.e("NetworkStreamingProxy", "Error getting ranged stream", e)
        null
    }
}

internal suspend fun PlayerActivity.autoHideSystemBars(delayMs: Long) {
  delay(delayMs)
  // Auto-hide system bars if that applies at this point
  if (shouldAutoHideSystemBars()) {
    hideSystemBarsForPlayback()
  }
}

internal suspend fun PlayerViewModel.updateAmbientStretchAfterDelay(delayMs: Long) {
  delay(delayMs)
  updateAmbientStretch()
}
