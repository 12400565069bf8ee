package app.torvozo.mpvrx.presentation.components

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

// Fires the click listener while pressed, shrinking the pause between repeats down to minDelayMillis.
internal suspend fun repeatingIconButtonLoop(
    maxDelayMillis: Long,
    delayDecayFactor: Float,
    minDelayMillis: Long,
    pressed: MutableState<Boolean>,
    currentClickListener: MutableState<() -> Unit>,
) {
    var currentDelayMillis = maxDelayMillis
    // Release is seen only after the current pause, never mid-delay.
    while (pressed.value) {
        currentClickListener.value()
        delay(timeMillis = currentDelayMillis)
        val gap = currentDelayMillis * delayDecayFactor
        // Example: max 400, factor 0.2, min 50 gives pauses 400, 320, 256, and never below 50.
        currentDelayMillis = maxOf((currentDelayMillis - gap).toLong(), minDelayMillis)
    }
}
