/*
 * Small extension helpers for an activity, a tooltip, a navigation back stack, a repository, a
 * playback service, a player view model and player preferences. Most simply act on a flag the
 * caller passes in. The Wyzie source loader checks three layers in turn: the in-memory response,
 * the JSON text saved in preferences, then a network request. The playlist updater rebuilds every
 * playlist row from the activity's playlist, the playback position and the metadata cache. It can
 * then start a background job that loads metadata for those rows.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_RECEIVER_TYPE")

package app.torvozo.mpvrx

import android.content.ContentResolver
import android.net.Uri
import android.util.Log

import androidx.compose.material3.TooltipStateImpl
import androidx.lifecycle.viewModelScope
import androidx.navigation3.runtime.NavBackStack
import androidx.navigation3.runtime.NavKey

import app.torvozo.mpvrx.preferences.PlayerPreferences
import app.torvozo.mpvrx.repository.wyzie.WyzieSearchRepository
import app.torvozo.mpvrx.repository.wyzie.WyzieSourcesResponse
import app.torvozo.mpvrx.ui.browser.MainScreen
import app.torvozo.mpvrx.ui.player.MediaPlaybackService
import app.torvozo.mpvrx.ui.player.PlayerActivity
import app.torvozo.mpvrx.ui.player.PlayerViewModel
import app.torvozo.mpvrx.ui.player.controls.components.sheets.PlaylistItem
import app.torvozo.mpvrx.ui.player.extractLocalPath

import okhttp3.Request

import java.io.File
import java.io.IOException
import java.net.URLEncoder

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Log tag used by both log calls in loadSources.
 */
private const val TAG = "WyzieSearchRepository"

internal fun MainActivity.applyEdgeToEdgeForTheme(isDark: Boolean) {
  applyEdgeToEdge(isDark)
}

internal fun TooltipStateImpl.dismissIfHidden(isVisible: Boolean) {
  if (!isVisible) {
    dismiss()
  }
}

/**
 * MainScreen is added only when the caller reports it absent, so the caller must compute isPresent
 * correctly or the screen is pushed twice.
 */
internal fun NavBackStack<NavKey>.addMainScreenIfMissing(isPresent: Boolean) {
  if (!isPresent) {
    add(MainScreen)
  }
}

suspend fun WyzieSearchRepository.loadSources(forceRefresh: Boolean): Result<WyzieSourcesResponse> {
  // Fast path: unless a refresh is forced, an already loaded response is returned without reading
  // preferences or the network.
  if (!forceRefresh && cachedSourcesResponse != null) {
    return Result.success(cachedSourcesResponse!!)
  }

  // Restore the last successful response from preferences before going to the network
  if (cachedSourcesResponse == null) {
    val cachedJson = preferences.wyzieCachedSourcesJson.get()
    // A blank stored string means nothing was saved; a parse failure is only logged and leaves the
    // cache null, so the network is tried.
    if (cachedJson.isNotBlank()) {
      try {
        cachedSourcesResponse = json.decodeFromString<WyzieSourcesResponse>(cachedJson)
      } catch (e: Exception) {
        Log.w(TAG, "Failed to parse cached sources json", e)
      }
    }
  }

  // Checked again because restoring from preferences may have just filled the cache.
  if (!forceRefresh && cachedSourcesResponse != null) {
    return Result.success(cachedSourcesResponse!!)
  }

  return try {
    // The key is trimmed, and it is sent only when not blank; URL encoding keeps characters such
    // as '&' from breaking the query.
    val apiKey = preferences.wyzieApiKey.get().trim()
    val requestUrl = buildString {
      append(baseUrl)
      append("/sources")
      if (apiKey.isNotBlank()) {
        append("?key=")
        append(URLEncoder.encode(apiKey, "UTF-8"))
      }
    }

    val request =
      Request.Builder()
        .url(requestUrl)
        .header("User-Agent", "Mozilla/5.0 (Linux; Android 14)")
        .build()

    // use closes the response; a non-2xx status is thrown into the catch below.
    client.newCall(request).execute().use { response ->
      if (!response.isSuccessful) {
        throw IOException("Failed to fetch sources: ${response.code}")
      }
      val body = response.body.string()
      val data = json.decodeFromString<WyzieSourcesResponse>(body)
      cachedSourcesResponse = data
      // The raw body is saved only after it decoded, so a later restore parses the same text.
      preferences.wyzieCachedSourcesJson.set(body)
      Result.success(data)
    }
  } catch (e: Exception) {
    Log.e(TAG, "Failed to fetch sources from network", e)
    // Any failure, even on a forced refresh, falls back to a stale cached response; failure is
    // returned only when nothing is cached.
    cachedSourcesResponse?.let { Result.success(it) } ?: Result.failure(e)
  }
}

internal fun MediaPlaybackService.updatePausedState(isPaused: Boolean) {
  // The field is set before the media session update so the session reports the new state.
  paused = isPaused
  updateMediaSession()
  schedulePlaybackStateSave(true)
}

internal fun PlayerViewModel.updatePlaylistItemsIfNeeded(loadMetadata: Boolean) {
  // Does nothing unless the host is a PlayerActivity with a non-empty playlist.
  val activity = host as? PlayerActivity ?: return
  val playlist = activity.playlist
  if (playlist.isEmpty()) return

  val currentPos = pos ?: 0
  val duration = duration ?: 0
  // For example, pos 30 and duration 120 give 25%; a null or zero duration gives 0.
  val progressPercent =
    if (duration > 0) {
      ((currentPos.toFloat() / duration) * 100f).coerceIn(0f, 100f)
    } else {
      0f
    }

  val newItems =
    playlist.mapIndexed { index, uri ->
      val playlistItem = activity.getPlaylistItemByUri(uri)
      // Name fallback order: file name from the playlist item, then the network title at this
      // index, then the URI's display name, then the name parsed from the URI.
      val displayName =
        playlistItem?.fileName?.takeIf { it.isNotBlank() }
          // The entry's own index is used, so a URI that appears more than once takes the title of
          // that entry.
          ?: activity.networkPlaylistTitles.getOrNull(index)?.takeIf { it.isNotBlank() }
          ?: activity.getDisplayNameFromUri(uri)
          ?: PlayerActivity.extractFileNameFromUri(uri)
      // A content URI that maps to a local path becomes a file URI, which is both the item URI and
      // the metadata cache key.
      val metadataUri =
        if (uri.scheme == ContentResolver.SCHEME_CONTENT) {
          uri.extractLocalPath()?.let { path -> Uri.fromFile(File(path)) } ?: uri
        } else {
          uri
        }

      // Only the current entry gets progress, and it counts as watched at 95% or more.
      val isCurrent = index == activity.playlistIndex
      val metadata =
        synchronized(metadataCache) { metadataCache[metadataUri.toString()] } ?: Pair("", "")

      PlaylistItem(
        metadataUri,
        displayName,
        index,
        isCurrent,
        if (isCurrent) progressPercent else 0f,
        isCurrent && progressPercent >= 95f,
        metadataUri.toString(),
        metadata.first,
        metadata.second,
      )
    }

  // A changed item count empties the cache; rows built above keep the metadata they already read.
  if (_playlistItems.value.size != newItems.size) {
    metadataCache.evictAll()
  }

  _playlistItems.value = newItems

  if (loadMetadata) {
    // Any earlier metadata job is cancelled so that only the newest item list is loaded.
    playlistMetadataJob?.cancel()
    playlistMetadataJob =
      viewModelScope.launch(Dispatchers.IO) {
        loadPlaylistMetadata(newItems)
      }
  }
}

internal fun PlayerPreferences.updateIncludeSubtitlesInSnapshot(include: Boolean) {
  includeSubtitlesInSnapshot.set(include)
}
