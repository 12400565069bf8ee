package app.torvozo.mpvrx.ui.player.controls

import `is`.xyz.mpv.MPVLib
import kotlinx.coroutines.delay

/** Smoothly interpolates playback speed from current to target in five 16ms steps. */
internal suspend fun animateSpeedChange(currentSpeed: Float, targetSpeed: Float) {
  val steps = 5
  for (i in 1..steps) {
    // Progress runs 0.2, 0.4, … 1.0, so the last step lands exactly on the target. For example,
    // 1.0→2.0 gives 1.2, 1.4, 1.6, 1.8, 2.0.
    val progress = i.toFloat() / steps
    val intermediateSpeed = currentSpeed + (targetSpeed - currentSpeed) * progress
    MPVLib.setPropertyFloat("speed", intermediateSpeed)
    // There is no wait after the final step, so the whole ramp takes about 64ms.
    if (i < steps) {
      delay(16L)
    }
  }
}
