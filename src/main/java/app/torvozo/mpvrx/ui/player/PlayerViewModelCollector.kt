/*
 * One FlowCollector class serves several PlayerViewModel flows, and classId chooses what each
 * emitted value does. Some cases copy values into the view model's state flows. Case 0 reacts to a
 * new duration by merging skip segments, starting any pending intro lookup and rescheduling
 * ambient preparation. Other cases start or cancel playlist metadata loading, set mpv's hr-seek
 * properties, and apply or undo the ambient battery-saver policy. Any classId outside 0 to 9 is
 * treated as the volume boost cap. The casts assume each instance collects a flow of the matching
 * type, and a mismatch throws ClassCastException.
 */
package app.torvozo.mpvrx.ui.player

import androidx.lifecycle.viewModelScope
import `is`.xyz.mpv.MPVLib
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.FlowCollector

internal class PlayerViewModelCollector(
  private val viewModel: PlayerViewModel,
  private val classId: Int,
) : FlowCollector<Any?> {
  override suspend fun emit(value: Any?) {
  when (classId) {
      0 -> {
        // Duration is read straight from mpv, so nothing happens until the core is ready, and the
        // emitted value itself is ignored.
        if (this.viewModel._isMpvCoreReady.value != true) return
        val dur = MPVLib.getPropertyDouble("duration")
        if (dur != null && dur > 0.0) {
          this.viewModel._preciseDuration.value = dur.toFloat()
          this.viewModel.mergeSkipSegments()
          val pendingTitle = this.viewModel.pendingIntroLookupTitle
          if (pendingTitle != null) {
            val currentDuration = this.viewModel.currentDurationSeconds()
            if (currentDuration > 0.0) {
              // The title is cleared before the lookup so a later duration emission does not start
              // it again, and it stays pending while the duration is still zero.
              this.viewModel.pendingIntroLookupTitle = null
              // Intro lookups are skipped for videos shorter than 8 minutes.
              if (currentDuration >= 480.0) {
                this.viewModel.lookupIntroSegments(pendingTitle)
              }
            }
          }
          if (this.viewModel._isAmbientEnabled.value) {
            // The last ambient scale is reset to -1.0, and each new duration cancels the previous
            // debounced preparation job before a new one starts.
            this.viewModel.lastAmbientScaleX = -1.0
            this.viewModel.ambientDebounceJob?.cancel()
            this.viewModel.ambientDebounceJob = this.viewModel.viewModelScope.launch(this.viewModel.renderPrepDispatcher) {
              delay(PlayerViewModel.AMBIENT_DEBOUNCE_MS)
              viewModel.preflightAmbientPreparation()
            }
          }
        }
      }
      1 -> {
        val sheet = value as Sheets
        if (sheet == Sheets.Playlist) {
          this.viewModel.viewModelScope.launch(Dispatchers.IO) {
            viewModel.ensurePlaylistMetadataLoaded()
          }
        } else {
          this.viewModel.playlistMetadataJob?.cancel()
        }
      }
      2 -> {
        this.viewModel.refreshChapterDerivedSegments(value as List<dev.vivvvek.seeker.Segment>)
      }
      3 -> {
        this.viewModel.refreshChapterDerivedSegments(this.viewModel.chapters.value)
      }
      4 -> {
        val pair = value as kotlin.Pair<kotlin.Int?, ABLoopState>
        // A null duration counts as 0, which is under 120 seconds and so selects precise seeking.
        val durationSeconds = pair.first ?: 0
        val loopState = pair.second

        if (this.viewModel._isMpvCoreReady.value != true) return
        val hasABPoints = loopState.a != null || loopState.b != null
        // Long videos without A-B points fall back to fast seeking unless precise seeking is forced.
        val shouldUsePreciseSeeking = this.viewModel.playerPreferences.usePreciseSeeking.get() ||
          durationSeconds < 120 ||
          hasABPoints

        // Precise seeking turns hr-seek on and frame dropping during it off, and fast seeking does
        // the reverse.
        MPVLib.setPropertyString("hr-seek", if (shouldUsePreciseSeeking) "yes" else "no")
        MPVLib.setPropertyString("hr-seek-framedrop", if (shouldUsePreciseSeeking) "no" else "yes")
      }
      5 -> {
        this.viewModel.setupCustomButtons()
      }
      6 -> {
        val onBattery = value as Boolean
        this.viewModel._isAmbientBatterySaver.value = onBattery
        if (onBattery && this.viewModel._isAmbientEnabled.value) {
          this.viewModel.applyBatterySaverPolicy()
        } else if (!onBattery && this.viewModel.ambientWasOnBattery && this.viewModel._isAmbientEnabled.value) {
          this.viewModel.restoreFromBatterySaver()
        }
      }
      7 -> {
        val paused = value as Boolean
        this.viewModel._paused.value = paused
      }
      8 -> {
        val position = value as Int
        this.viewModel._pos.value = position
      }
      9 -> {
        val duration = value as Int
        this.viewModel._duration.value = duration
      }
      else -> {
        val vol = value as Int
        this.viewModel._volumeBoostCap.value = vol
      }
    }
  }
}
