/*
 * Sets mpv's volume-max to 100 plus each emitted boost value and lowers the current volume to that
 * cap, so a boost of 50 gives a limit of 150.
 */
package app.torvozo.mpvrx.ui.player

import android.util.Log
import `is`.xyz.mpv.MPVLib
import kotlinx.coroutines.flow.FlowCollector

internal class PlayerViewModelVolumeCollector : FlowCollector<Number> {
  override suspend fun emit(value: Number) {
    val limit = value.toInt() + 100
    try {
      MPVLib.setPropertyString("volume-max", limit.toString())

      // A missing volume reading counts as 100, which exceeds the limit only when the boost is
      // negative.
      val currentVolume = MPVLib.getPropertyInt("volume") ?: 100
      if (currentVolume > limit) {
        MPVLib.setPropertyInt("volume", limit)
      }
    } catch (e: Throwable) {
      Log.e("PlayerViewModel", "Error setting volume-max: $limit", e)
    }
  }
}
