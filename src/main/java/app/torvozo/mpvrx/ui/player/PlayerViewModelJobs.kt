/*
 * Suspend extensions on PlayerViewModel that serve as coroutine job bodies: they forward state and
 * preference flows into playerSurfaceState, recompute chapter ranges and A-B loop progress from
 * combined flows, and drive mpv through MPVLib for seeks, frame steps and pausing. Relative seeks
 * are coalesced through the shared pendingSeekOffset, which the absolute A-B seek also clears
 * along with seekCoalesceJob. Pause changes pair the mpv "pause" property with pauseWork or
 * unpauseWork run on the Main dispatcher. The remaining jobs wait a fixed delay, then reset UI
 * state.
 */
package app.torvozo.mpvrx.ui.player

import `is`.xyz.mpv.MPVLib
import kotlin.math.max
import kotlin.math.min
import kotlin.ranges.coerceIn
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

private suspend fun PlayerViewModel.collectDuration() {
    _duration.collect(playerSurfaceState)
}

private suspend fun PlayerViewModel.collectSheetShown() {
    sheetShown.collect(playerSurfaceState)
}

private suspend fun PlayerViewModel.ambientStretchAfterDelay250() {
    kotlinx.coroutines.delay(250)
    updateAmbientStretch()
}

private suspend fun PlayerViewModel.collectChapters() {
    chapters.collect(playerSurfaceState)
}

/**
 * combine emits only after all four preference flows have emitted, then again on any change; each
 * recompute reads chapters.value at that moment, so a chapter change alone does not trigger this
 * collector.
 */
internal suspend fun PlayerViewModel.combineKeywordSettings() {
  combine(
    playerPreferences.customIntroKeywordsEnabled.changes(),
    playerPreferences.customIntroKeywords.changes(),
    playerPreferences.customOutroKeywordsEnabled.changes(),
    playerPreferences.customOutroKeywords.changes(),
  ) { enabled, phrases, outroEnabled, outroPhrases ->
    ChapterKeywordSettings(enabled, phrases, outroEnabled, outroPhrases)
  }
      .collect { settings ->
        updateChapterRangesInternal(
          chapters = chapters.value,
          introKeywordsEnabled = settings.enabled,
          customIntroKeywords = settings.keywords,
          outroKeywordsEnabled = settings.outroEnabled,
          customOutroKeywords = settings.outroKeywords,
        )
      }
}

internal suspend fun PlayerViewModel.combineDurationAndAbLoop() {
    combine(
      _duration,
      abLoopState,
    ) { duration, loopState -> duration to loopState }
      .collect { (duration, loopState) -> updateAbLoopProgress(duration, loopState) }
}

private suspend fun PlayerViewModel.collectCustomButtons() {
    playerPreferences.customButtons.changes()
      .drop(1) // drop initial emission
      .collect(playerSurfaceState)
}

private suspend fun PlayerViewModel.collectAmbientBatterySaver() {
    playerPreferences.ambientBatterySaver.changes().collect(playerSurfaceState)
}

/**
 * Offsets added to pendingSeekOffset during the 60 ms wait are sent as one seek, and the value is
 * zeroed before seeking. Example: offset 10 at position 95 of 100 gives 105 >= 100, so it seeks to
 * 100 percent instead; an unknown duration (0) skips this end check.
 */
internal suspend fun PlayerViewModel.seekPendingOffsetAfterDelay60() {
    delay(60)
    val offset = pendingSeekOffset
    pendingSeekOffset = 0
    if (offset == 0) return

    val totalDurationSec = (MPVLib.getPropertyInt("duration") ?: 0)
    val currentPosSec = (MPVLib.getPropertyInt("time-pos") ?: 0)
    if (totalDurationSec > 0 && currentPosSec + offset >= totalDurationSec) {
        MPVLib.command("seek", "100", "absolute-percent+exact")
        return
    }

    val mode = when {
        // Any duration under 120 seconds, including an unknown one read as 0, forces exact
        // seeking.
        playerPreferences.usePreciseSeeking.get() || totalDurationSec < 120 -> "relative+exact"
        else -> "relative+keyframes"
    }
    MPVLib.command("seek", offset.toString(), mode)
}

internal suspend fun PlayerViewModel.stepFrameBack() {
    // Playback is paused first, with a 50 ms wait, so the step acts on a stopped frame.
    if (paused != true) {
        pauseUnpause()
        delay(50)
    }
    MPVLib.command("no-osd", "frame-back-step")
    delay(100)
    updateFrameInfo()
    withContext(Dispatchers.Main) {
      pauseWork()
    }
}

internal suspend fun PlayerViewModel.stepFrameForward() {
    if (paused != true) {
        pauseUnpause()
        delay(50)
    }
    MPVLib.command("no-osd", "frame-step")
    delay(100)
    updateFrameInfo()
    withContext(Dispatchers.Main) {
      pauseWork()
    }
}

private suspend fun PlayerViewModel.ambientStretchAfterDelay200() {
    kotlinx.coroutines.delay(200)
    updateAmbientStretch()
}

internal suspend fun PlayerViewModel.pauseThenSync() {
    MPVLib.setPropertyBoolean("pause", true)
    withContext(Dispatchers.Main) {
      sync()
    }
}

internal suspend fun PlayerViewModel.togglePause() {
    // A null reading counts as playing, so the toggle pauses.
    val paused = MPVLib.getPropertyBoolean("pause") ?: false
    if (paused) {
        withContext(Dispatchers.Main) {
          unpauseWork()
        }
        MPVLib.setPropertyBoolean("pause", false)
    } else {
        MPVLib.setPropertyBoolean("pause", true)
        withContext(Dispatchers.Main) {
          pauseWork()
        }
    }
}

internal suspend fun PlayerViewModel.collapseFrameNavigationAfterDelay() {
    val state = _isFrameNavigationExpanded
    delay(10_000)
    if (state.value) {
        state.value = false
    }
}

internal suspend fun PlayerViewModel.seekToAbLoopPosition(targetSec: Int) {
    val state = _abLoopState
    val totalDurationSec = (MPVLib.getPropertyInt("duration") ?: 0)
    // Example: target 130, duration 120 and A=90, B=30 gives 120, then 90, because min and max
    // accept A and B in either order.
    var clampedTarget = targetSec.coerceIn(0, totalDurationSec)
    val loopState = state.value
    val a = loopState.a
    val b = loopState.b
    if (a != null && b != null) {
        clampedTarget =
          clampedTarget.coerceIn(
            min(a.toInt(), b.toInt()),
            max(a.toInt(), b.toInt()),
          )
    }
    // Needed after the loop clamp, since A or B can lie outside 0..duration; with duration 0 and
    // A=30, B=90 the target becomes 30 and no seek happens.
    if (clampedTarget !in 0..totalDurationSec) return
    // Discard any pending coalesced relative seek before seeking absolutely.
    seekCoalesceJob?.cancel()
    // Cleared so a later coalesced run finds no stale relative offset to apply after this absolute
    // seek.
    pendingSeekOffset = 0
    val mode =
      when {
        playerPreferences.usePreciseSeeking.get() || totalDurationSec < 120 -> "absolute+exact"
        else -> "absolute+keyframes"
      }
    MPVLib.command("seek", clampedTarget.toString(), mode)
}

/**
 * unpauseWork runs on Main before mpv resumes, in the same order as togglePause.
 */
internal suspend fun PlayerViewModel.unpauseAfterWork() {
    withContext(Dispatchers.Main) {
      unpauseWork()
    }
    MPVLib.setPropertyBoolean("pause", false)
}

private suspend fun PlayerViewModel.resetPlayerUpdateAfterDelay300() {
    // Clears the transient player update after 300 ms.
    delay(300L)
    playerUpdate.update { PlayerUpdates.None }
}

private suspend fun PlayerViewModel.hideSeekBarAfterDelay300() {
    // Same reset as above, but also hides the seek bar.
    delay(300L)
    playerUpdate.update { PlayerUpdates.None }
    hideSeekBar()
}
