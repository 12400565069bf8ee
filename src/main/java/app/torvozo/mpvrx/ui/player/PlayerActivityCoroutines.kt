/*
 * Holds the suspend steps the player activity runs in coroutines: loading a stored playlist,
 * saving the recently played entry, delayed orientation and metadata refreshes, subtitle
 * autoloading, and the startup render sequence. The collect methods run for as long as their
 * coroutine lives. Each one drops the first emitted value so it reacts only to later changes.
 * Three of them pass values to PlayerActivityFlowCollector, with an integer that picks which
 * branch handles the value.
 */
package app.torvozo.mpvrx.ui.player

import android.util.Log
import app.torvozo.mpvrx.utils.media.SubtitleOps
import `is`.xyz.mpv.MPVLib
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.drop

class PlayerActivityCoroutines internal constructor(private val activity: PlayerActivity) {
  suspend fun loadPlaylistFromDatabase() {
    // A null playlistId does nothing, and a failed load is logged and not rethrown, so the calling
    // coroutine keeps running.
    activity.playlistId?.let { id ->
      try {
        activity.loadPlaylistById(id, activity.intent, "Loaded", true)
      } catch (e: Exception) {
        Log.e("mpvrx", "Failed to load playlist from database", e)
      }
    }
  }

  suspend fun saveRecentlyPlayedIfNeeded() {
    if (activity.playlist.isNotEmpty()) {
      // The index must be inside the playlist bounds; for example, index 3 with a size of 3 is
      // rejected and only a warning is logged.
      if (activity.playlistIndex >= 0 && activity.playlistIndex < activity.playlist.size) {
        activity.saveRecentlyPlayedForUri(
          activity.playlist[activity.playlistIndex],
          activity.fileName,
        )
      } else {
        Log.w(
          "mpvrx",
          "Cannot save recently played: invalid playlist index ${activity.playlistIndex} (playlist size: ${activity.playlist.size})",
        )
      }
    } else {
      // With no playlist loaded, the single-file save path is used instead.
      activity.saveRecentlyPlayed()
    }
  }

  suspend fun delayThenApplyOrientation() {
    // Waits 100 ms so the video output aspect can be read, then checks again that mpv is still
    // running and the activity is not closing.
    delay(100)
    if (activity.mpvInitialized && !activity.player.isExiting && !activity.isFinishing) {
      val videoAspect = activity.player.videoOutAspect
      Log.d("mpvrx", "handleFileLoaded - Video mode, aspect after delay: $videoAspect")
      // A null or zero aspect means no video size is known yet, so the orientation is left
      // unchanged.
      if (videoAspect != null && videoAspect > 0.0) activity.setOrientation()
    }
  }

  suspend fun renderFileLoaded() {
    // All startup steps run in this order on the render dispatcher, so playback-critical startup
    // comes before the UI and rendering updates.
    withContext(activity.playbackRenderDispatcher) {
      with(activity) {
        startPlaybackCriticalStartup()
        prefetchTrackMetadata()
        syncEdgeToEdgeAfterUiModeChange()
        applyAudioDelayIfConfigured()
        refreshControlsAndRendering()
        setupSeekbarPreviewWithFastSeek()
        applyVideoAspectIfConfigured()
        setupHDRComposeIfNeeded()
        updateHoverAndPictureInPictureParams()
      }
    }
  }

  suspend fun autoloadSubtitlesFromIntent() {
    val networkPath = activity.intent.getStringExtra("network_file_path")
    val networkConnId = activity.intent.getLongExtra("network_connection_id", -1)
    // Both network extras must be present, with -1 meaning no connection; otherwise the path is
    // parsed from the intent and the connection id is -1.
    if (networkPath != null && networkConnId != -1L) {
      SubtitleOps.autoloadSubtitles(networkPath, networkConnId, activity.fileName)
    } else {
      val parsedPath = activity.parsePathFromIntent(activity.intent)
      parsedPath?.let { SubtitleOps.autoloadSubtitles(it, -1L, activity.fileName) }
    }
  }

  suspend fun updateMetadataAfterDelay() {
    delay(100)
    // A missing duration counts as 0; for example, 12.5 s becomes 12500 ms.
    val duration = (MPVLib.getPropertyDouble("duration") ?: 0.0)
    val durationMs = (duration * 1000).toLong()
    activity.updateMediaSessionMetadata(durationMs, activity.fileName)
    activity.syncBackgroundPlaybackService(forceRestart = true)
    activity.viewModel.refreshPlaylistItems()
  }

  suspend fun collectLuaScriptSelection() {
    // Seeding with the current selection keeps a repeated first emission from showing the toast.
    var previous = activity.advancedPreferences.selectedLuaScripts.get()
    activity.advancedPreferences.selectedLuaScripts
      .changes()
      .collect { selectedScripts ->
        // React only when the selection differs from the last one seen
        if (selectedScripts == previous) return@collect
        previous = selectedScripts
        if (activity.advancedPreferences.enableLuaScripts.get()) {
          activity.viewModel.showToast("Switching scripts...")
        }
      }
  }

  suspend fun collectLuaScriptEnabled() {
    // Branch 0 of the collector handles the flag, and drop(1) makes only later toggles act.
    activity.advancedPreferences.enableLuaScripts
      .changes()
      .drop(1)
      .collect(PlayerActivityFlowCollector(activity, 0))
  }

  suspend fun collectChapters() {
    // Branch 1 receives chapter lists after the first one, and only when the list differs from the
    // last one sent.
    activity.viewModel.chapters
      .drop(1)
      .distinctUntilChanged()
      .collect(PlayerActivityFlowCollector(activity, 1))
  }

  suspend fun unpauseAfterDelay() {
    kotlinx.coroutines.delay(300)
    // Only an explicit true unpauses; false or null leaves playback as it is.
    if (activity.viewModel.paused == true) {
      activity.viewModel.unpause()
    }
  }

  suspend fun collectSafeAreaWindow() {
    // Branch 2 reapplies the OSD margins when this preference changes.
    activity.playerPreferences.safeAreaWindow
      .changes()
      .drop(1)
      .collect(PlayerActivityFlowCollector(activity, 2))
  }
}
