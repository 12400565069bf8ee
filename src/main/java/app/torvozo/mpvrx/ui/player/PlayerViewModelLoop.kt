/*
 * Runs one of three long-lived coroutine loops, chosen by the constructor id, inside the scope it
 * is called on. Id 0 polls mpv's playback position and feeds the intro auto-skip. Id 1 samples
 * thermal headroom and rebuilds the ambient shader when it shifts. Any other id forwards the
 * volume boost cap preference to mpv's volume-max. Because invokeSuspend is a CoroutineScope
 * extension, isActive and cancellation follow that scope.
 */
package app.torvozo.mpvrx.ui.player

import android.util.Log
import `is`.xyz.mpv.MPVLib
import kotlin.math.abs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

class PlayerViewModelLoop(
    private val model: PlayerViewModel,
    private val classId: Int,
) {
    suspend fun CoroutineScope.invokeSuspend() {
        when (classId) {
            0 -> {
                while (isActive) {
                    // Any value other than true waits 250 ms and checks again without touching
                    // mpv.
                    if (model._isMpvCoreReady.value != true) {
                        delay(250)
                        continue
                    }
                    // A failed read is logged and the loop carries on. The log is skipped once the
                    // scope is inactive.
                    try {
                        MPVLib.getPropertyDouble("time-pos")?.let { pos ->
                            model._precisePosition.value = pos.toFloat()
                            model.maybeAutoSkipIntro(pos)
                        }
                    } catch (e: Throwable) {
                        if (isActive) {
                            Log.w("PlayerViewModel", "Playback position polling failed", e)
                        }
                    }
                    // Polling runs at 50 ms (20 Hz) only while playing and while the seek bar or
                    // controls are visible, and at 500 ms otherwise. A null paused counts as not
                    // playing.
                    val pollingInterval =
                        if (model.paused == false &&
                            (model.seekBarVisibleForPolling || model.controlsVisibleForPolling)
                        ) {
                            50L
                        } else {
                            500L
                        }
                    delay(pollingInterval)
                }
            }
            1 -> {
                while (isActive) {
                    if (model._isMpvCoreReady.value == true && model.paused == false) {
                        val currentThermal = ThermalMonitor.getHeadroom(model.host as PlayerActivity)
                        val delta = abs(currentThermal - model.thermalHeadroom)

                        // The baseline changes only when the threshold is crossed. For example,
                        // 0.50 to 0.55 is ignored, but a later 0.60 differs by 0.10 and triggers.
                        if (delta > 0.08f) {
                            model.thermalHeadroom = currentThermal
                            if (model._isAmbientEnabled.value == true) {
                                // Drop the compiled shader so the ambient update rebuilds it with the new thermal data
                                model.lastCompiledShaderCode = null
                                model.scheduleAmbientUpdate(150)
                            }
                            Log.d(
                                "PlayerViewModel",
                                "Thermal headroom updated: %.2f".format(currentThermal),
                            )
                        }
                    }
                    delay(10000)
                }
            }
            else -> {
                // Each emitted cap is written to mpv. The coroutine stays suspended here for as
                // long as the flow keeps emitting.
                model.audioPreferences.volumeBoostCap
                    .changes()
                    .collect {
                        MPVLib.setPropertyInt("volume-max", it)
                    }
            }
        }
    }
}
