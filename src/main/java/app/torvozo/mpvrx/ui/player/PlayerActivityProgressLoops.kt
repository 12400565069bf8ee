/*
 * Runs two suspending player tasks: a loop that reports Jellyfin playback progress every ten
 * seconds, and a one-off subtitle font sync after a short delay.
 */
package app.torvozo.mpvrx.ui.player

import android.util.Log
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

class PlayerActivityProgressLoops(
  private val activity: PlayerActivity,
) {
  suspend fun runJellyfinProgressLoop(coroutineScope: kotlinx.coroutines.CoroutineScope) {
    // The loop ends only when the scope is no longer active; a null reporter skips that round but
    // keeps waiting.
    if (!coroutineScope.isActive) return
    delay(JELLYFIN_PROGRESS_MS)
    while (true) {
      val reporter = activity.jellyfinSessionReporter
      if (reporter != null) {
        val pos = activity.viewModel.pos
        // A missing position is reported as 0; for example, pos 42 gives 42000.
        val posMs = (pos ?: 0) * 1000L
        val paused = activity.viewModel.paused ?: false
        // The reporter launches the report on its own scope with the IO dispatcher
        reporter.reportPlaybackProgress(posMs, paused)
      }
      if (!coroutineScope.isActive) return
      delay(JELLYFIN_PROGRESS_MS)
    }
  }

  suspend fun deferredSubtitleFontSync() {
    delay(750L)
    try {
      activity.syncSubtitleFontsFromPreferenceFolder()
    } catch (t: Throwable) {
      Log.e("mpvrx", "Deferred subtitle font sync failed", t)
    }
  }

  private companion object {
    const val JELLYFIN_PROGRESS_MS = 10_000L
  }
}
