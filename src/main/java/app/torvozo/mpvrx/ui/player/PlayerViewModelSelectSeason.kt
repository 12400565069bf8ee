/*
 * Extension helpers let the player load a show's seasons and episodes from wyzieRepository into
 * view-model state, read a sized thumbnail from a memory or disk cache, and remove a subtitle
 * track from mpv. For a matching start episode, loading seasons can call selectSeason, and loading
 * episodes can start a subtitle search. Each fetch sets its loading flag before the repository
 * call and clears it after the success or failure branch.
 */
package app.torvozo.mpvrx.ui.player

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import androidx.compose.runtime.MutableState
import app.torvozo.mpvrx.domain.media.model.Video
import app.torvozo.mpvrx.domain.thumbnail.ThumbnailRepository
import app.torvozo.mpvrx.repository.wyzie.WyzieSeason
import app.torvozo.mpvrx.repository.wyzie.WyzieTvShowDetails
import app.torvozo.mpvrx.compat.DecodeUtils
import `is`.xyz.mpv.MPVLib
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

internal suspend fun PlayerViewModel.loadSeasonEpisodes(
  tvShowId: Int,
  season: WyzieSeason,
  preferredEpisode: Int? = null,
) {
  _isFetchingEpisodes.value = true

  wyzieRepository.getSeasonEpisodes(tvShowId, season.season_number)
    .onSuccess { episodes ->
      val sortedEpisodes =
        episodes
          .filter { it.episode_number > 0 }
          .sortedBy { it.episode_number }
      _seasonEpisodes.value = sortedEpisodes

      // The selection becomes null when preferredEpisode is null or not in the list, and then no
      // subtitle search runs.
      val matchingEpisode = preferredEpisode?.let { episodeNumber ->
        sortedEpisodes.find { it.episode_number == episodeNumber }
      }
      _selectedEpisode.value = matchingEpisode

      matchingEpisode?.let { episode ->
        val tvShowName = _selectedTvShow.value?.name ?: currentMediaTitle
        searchSubtitles(
          query = tvShowName,
          season = season.season_number,
          episode = episode.episode_number,
          tmdbId = tvShowId,
        )
      }
    }
    .onFailure { error ->
      showToast("Failed to load episodes: ${error.message}")
    }

  _isFetchingEpisodes.value = false
}

internal suspend fun ThumbnailRepository.loadThumbnail(
  video: Video,
  targetWidth: Int,
  targetHeight: Int,
): Bitmap? {
  // For network paths with the setting off, null is returned before any cache is read.
  if (ThumbnailRepository.isNetworkUrl(video.path) &&
    !appearancePreferences.showNetworkThumbnails.get()
  ) {
    return null
  }

  val cacheKey = thumbnailKey(video, targetWidth, targetHeight)
  synchronized(memoryCache) {
    memoryCache[cacheKey]
  }?.let { return it }

  // Without a disk cache, a memory miss yields null.
  val diskCache = imageLoader.diskCache ?: return null

  // The disk key ignores the target size, unlike the memory key, so one disk entry can serve
  // several sizes.
  diskCache.openSnapshot(diskKey(video))?.use { snapshot ->
    val file = snapshot.data.toFile()
    // A decode that throws or returns null makes this return null; the final return is reached
    // only when no snapshot exists.
    return runCatching {
      // The first decode reads only the dimensions, which choose the sample size for the real
      // decode.
      val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
      BitmapFactory.decodeFile(file.absolutePath, bounds)
      val inSampleSize = DecodeUtils.calculateThumbnailSampleSize(bounds.outWidth, bounds.outHeight)

      BitmapFactory.decodeFile(
        file.absolutePath,
        BitmapFactory.Options().apply {
          this.inSampleSize = inSampleSize
          // RGB_565 uses two bytes per pixel and has no alpha.
          inPreferredConfig = Bitmap.Config.RGB_565
        },
      )
    }.getOrNull()?.let { decoded ->
      ThumbnailRepository.scaleBitmap(decoded, targetWidth, targetHeight).also { scaled ->
        synchronized(memoryCache) {
          // The scaled bitmap is cached under the size-specific key, so the next request of that
          // size returns at the memory lookup.
          memoryCache.put(cacheKey, scaled)
        }
      }
    }
  }

  return null
}

internal suspend fun PlayerViewModel.loadTvShowSeasons(
  tvShowId: Int,
  startSeason: Int? = null,
  startEpisode: Int? = null,
) {
  _isFetchingTvDetails.value = true

  wyzieRepository.getTvShowDetails(tvShowId)
    .onSuccess { tvShow ->
      val validSeasons =
        tvShow.seasons
          .filter { it.season_number > 0 }
          .sortedBy { it.season_number }

      _selectedTvShow.value =
        WyzieTvShowDetails(
          id = tvShow.id,
          name = tvShow.name,
          seasons = validSeasons,
        )
      // Any earlier season and episode list are cleared before a start season may be selected.
      _selectedSeason.value = null
      _seasonEpisodes.value = emptyList()

      // If startSeason is null or missing from the valid seasons, nothing is selected.
      validSeasons.find { it.season_number == startSeason }?.let { season ->
        selectSeason(season, startEpisode)
      }
    }
    .onFailure { error ->
      showToast("Failed to load series details: ${error.message}")
    }

  _isFetchingTvDetails.value = false
}

internal suspend fun PlayerViewModel.removeExternalSubtitle(trackId: Int) {
  val track = subtitleTracks.value.find { it.id == trackId }
  // Tracks not found or not external are only removed from mpv.
  val externalFilename = track?.takeIf { it.external == true }?.externalFilename ?: run {
    MPVLib.command("sub-remove", trackId.toString())
    return
  }

  // The mpv filename is mapped back to its source URI; without a mapping, the filename itself is
  // parsed as the URI.
  val originalUri = mpvPathToUriMap[externalFilename] ?: externalFilename
  val removed =
    withContext(Dispatchers.IO) {
      wyzieRepository.deleteSubtitle(Uri.parse(originalUri))
    }

  // The bookkeeping is dropped only if the file was deleted, but mpv removes the track either way.
  if (removed) {
    _externalSubtitles.remove(originalUri)
    mpvPathToUriMap.remove(externalFilename)
    withContext(Dispatchers.Main) {
      pauseSubtitleUpdate()
    }
  }

  MPVLib.command("sub-remove", trackId.toString())
}

// When the value is zero, waits briefly and then resets the flag and both held values.
internal suspend fun <A, B> resetStatesWhenZero(
  value: Int,
  flag: MutableState<Boolean>,
  firstState: MutableState<A?>,
  secondState: MutableState<B?>,
) {
  if (value == 0) {
    delay(100L)
    flag.value = false
    firstState.value = null
    secondState.value = null
  }
}
