package app.torvozo.mpvrx.ui.player

import android.content.Intent
import android.net.Uri
import android.util.Log
import androidx.lifecycle.viewModelScope
import app.torvozo.mpvrx.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

fun PlayerViewModel.addSubtitle(uri: Uri, select: Boolean, silent: Boolean) =
  viewModelScope.launch(Dispatchers.IO) {
    // The mutex serializes adds, so two calls with the same URI cannot both pass the duplicate
    // check.
    subtitleAddMutex.withLock {
      val uriString = uri.toString()

      // Check if we've already tracked this URI (subtitle already added)
      if (_externalSubtitles.contains(uriString)) {
        Log.d("PlayerViewModel", "Subtitle already tracked, skipping: $uriString")
        return@launch
      }

      try {
        // 1. Resolve filename
        val fileName = getFileNameFromUri(uri) ?: "subtitle.srt"
        // A name without a dot gives an empty extension, which fails validation; "Movie.EN.SRT"
        // gives "srt".
        val extension = fileName.substringAfterLast('.', "").lowercase()

        // 2. Validate
        if (extension !in PlayerViewModel.VALID_SUBTITLE_EXTENSIONS) {
          withContext(Dispatchers.Main) {
            pauseBlock(this@addSubtitle, R.string.error_invalid_subtitle)
          }
          return@launch
        }

        // 3. Request persistent permission
        if (uri.scheme == "content") {
          try {
            val takeFlags = Intent.FLAG_GRANT_READ_URI_PERMISSION
            (host as PlayerActivity).contentResolver.takePersistableUriPermission(uri, takeFlags)
          } catch (e: SecurityException) {
            // A refused grant is only logged, and loading continues with whatever access already
            // exists.
            Log.i("PlayerViewModel", "Persistent permission not taken for $uri (may already have it via tree)")
          }
        }

        // 4. Resolve MPV accessible path
        val loadPath = resolveUri(host as PlayerActivity, uri) ?: uri.toString()

        val flag = if (select) "select" else "auto"

        // Check if MPV already has this subtitle loaded (by filename match)
        val existingTrack = subtitleTracks.value.find { it.externalFilename == loadPath }
        if (existingTrack != null) {
          Log.d("PlayerViewModel", "Subtitle already loaded by MPV, skipping sub-add: $loadPath")
          // If select was requested, still try to select it
          if (select) {
            withContext(Dispatchers.Main) {
              trackStateManager.applySubtitleTrack(existingTrack)
            }
          }
        } else {
          // Remember the original URI for the MPV path
          mpvPathToUriMap[loadPath] = uri.toString()

          // Add to MPV on the main thread
          withContext(Dispatchers.Main) {
              addSubtitleToMpv(loadPath, flag)
          }

          // Track as external subtitle
          if (!_externalSubtitles.contains(uriString)) {
            _externalSubtitles.add(uriString)
          }
          
          // Show feedback
          // Truncate filename for display
          val displayMaxLen = 30
          // A 40-character name shows its first 30 characters plus "...".
          val displayName =
              if (fileName.length > displayMaxLen) {
                "${fileName.take(displayMaxLen)}..."
              } else {
                fileName
              }

          if (!silent) {
             withContext(Dispatchers.Main) {
               announceSubtitleAdded(this@addSubtitle, displayName)
             }
          }
        }
        // Also ensure it's tracked in external list if it was already loaded
        if (!_externalSubtitles.contains(uriString)) {
          _externalSubtitles.add(uriString)
        }
      } catch (e: Throwable) {
        // Failures are always swallowed; they are reported only when not silent.
        if (!silent) {
          withContext(Dispatchers.Main) {
            pauseBlock(this@addSubtitle, R.string.error_loading_subtitle)
          }
        }
      }
    }
  }
