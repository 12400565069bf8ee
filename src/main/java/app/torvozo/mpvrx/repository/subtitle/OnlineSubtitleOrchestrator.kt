/*
 * Routes online subtitle searches and downloads between two providers. The search mode picks one
 * provider, or in hybrid mode runs the enabled ones concurrently, then merges, de-duplicates and
 * sorts their results. Only Wyzie results are narrowed to the requested season and episode, using
 * a text and metadata score. Downloads go to whichever provider the subtitle's provider field
 * names.
 */
package app.torvozo.mpvrx.repository.subtitle

import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import java.util.Locale

class OnlineSubtitleOrchestrator(
  private val wyzieProvider: OnlineSubtitleProvider,
  private val subtitleHubProvider: OnlineSubtitleProvider,
) {
  suspend fun search(
    request: OnlineSubtitleSearchRequest,
    mode: OnlineSubtitleSearchMode,
    subtitleHubRequest: OnlineSubtitleSearchRequest,
    hybridWyzieEnabled: Boolean,
    hybridSubtitleHubEnabled: Boolean,
  ): Result<List<OnlineSubtitle>> = when (mode) {
    // Wyzie results are filtered to the requested episode; the hub uses its own request and its
    // results pass through unfiltered.
    OnlineSubtitleSearchMode.WYZIE ->
      wyzieProvider.search(request).map { results -> scopeToEpisode(results, request) }
    OnlineSubtitleSearchMode.SUBHUB ->
      subtitleHubProvider.search(subtitleHubRequest)
    OnlineSubtitleSearchMode.HYBRID ->
      searchHybrid(request, subtitleHubRequest, hybridWyzieEnabled, hybridSubtitleHubEnabled)
  }

  suspend fun download(
    subtitle: OnlineSubtitle,
    fileNameHint: String,
  ): Result<java.io.File> = when (subtitle.provider) {
    SubtitleProvider.WYZIE -> wyzieProvider.download(subtitle, fileNameHint)
    SubtitleProvider.MPVRX_SUBTITLE_HUB -> subtitleHubProvider.download(subtitle, fileNameHint)
  }

  private suspend fun searchHybrid(
    wyzieRequest: OnlineSubtitleSearchRequest,
    subtitleHubRequest: OnlineSubtitleSearchRequest,
    includeWyzie: Boolean,
    includeSubtitleHub: Boolean,
  ): Result<List<OnlineSubtitle>> = coroutineScope {
    // Each enabled search is started with async before any await, so the providers run
    // concurrently within this scope.
    val deferredResults = buildList {
      if (includeWyzie) {
        add(
          async {
            wyzieProvider.search(wyzieRequest).map { results ->
              scopeToEpisode(results, wyzieRequest)
            }
          },
        )
      }
      if (includeSubtitleHub) {
        add(async { subtitleHubProvider.search(subtitleHubRequest) })
      }
    }

    // Reached only when both hybrid flags are false.
    if (deferredResults.isEmpty()) {
      return@coroutineScope Result.failure(IllegalStateException("No subtitle providers are available"))
    }

    val providerResults = deferredResults.map { it.await() }
    // A failed provider contributes no items. The key is the lowercased URL, or a
    // provider/id/name/language key when the URL is blank; distinctBy keeps the first occurrence,
    // so a Wyzie copy beats a hub copy of the same URL.
    val merged = providerResults
      .flatMap { result -> result.getOrNull().orEmpty() }
      .distinctBy { subtitle ->
        val normalizedUrl = subtitle.url.lowercase(java.util.Locale.ROOT)
        if (normalizedUrl.isNotBlank()) normalizedUrl
        else "${subtitle.provider}:${subtitle.id}:${subtitle.displayName}:${subtitle.language}"
      }

    if (merged.isNotEmpty()) {
      // Providers missing from this map sort after both known ones.
      val providerOrder = mapOf(
        SubtitleProvider.WYZIE to 0,
        SubtitleProvider.MPVRX_SUBTITLE_HUB to 1,
      )
      Result.success(
        merged.sortedWith(
          compareBy<OnlineSubtitle> { it.language.lowercase(Locale.ROOT) }
            .thenBy { providerOrder[it.provider] ?: Int.MAX_VALUE }
            .thenBy { it.displayName.lowercase(Locale.ROOT) }
            .thenBy { it.url },
        ),
      )
    } else {
      // Returns the first provider failure in list order; if every provider succeeded with no
      // items, the generic exception is returned instead.
      Result.failure(
        providerResults.firstOrNull { it.isFailure }?.exceptionOrNull()
          ?: IllegalStateException("No subtitle providers are available"),
      )
    }
  }

  companion object {
    private fun scopeToEpisode(
      subtitles: List<OnlineSubtitle>,
      request: OnlineSubtitleSearchRequest,
    ): List<OnlineSubtitle> {
      val season = request.season
      val episode = request.episode
      // Without both season and episode there is nothing to score against, so the list is returned
      // unchanged.
      if (season == null || episode == null || subtitles.isEmpty()) return subtitles

      val scored = subtitles.map { subtitle -> subtitle to matchScore(subtitle, season, episode) }
      val positive = scored.filter { (_, score) -> score > 0 }
      // Any positive match hides weaker ones; for example, scores 3, 0 and -1 keep only the first
      // subtitle, while scores 0 and -1 keep only the first.
      if (positive.isNotEmpty()) return positive.map { (subtitle, _) -> subtitle }

      // Keep subtitles without episode info, but reject explicit mismatches.
      return scored.filter { (_, score) -> score >= 0 }.map { (subtitle, _) -> subtitle }
    }

    private fun matchScore(subtitle: OnlineSubtitle, season: Int, episode: Int): Int {
      val metaSeason = subtitle.metadata["season"]?.toIntOrNull()
      val metaEpisode = subtitle.metadata["episode"]?.toIntOrNull()
      // Metadata decides first: an exact season and episode pair scores 4, and any stated number
      // that differs scores -1.
      if (metaSeason == season && metaEpisode == episode) return 4
      if ((metaEpisode != null && metaEpisode != episode) || (metaSeason != null && metaSeason != season)) {
        return -1
      }

      val text = listOfNotNull(
        subtitle.displayName,
        subtitle.fileName,
        subtitle.release,
        subtitle.media,
        subtitle.id,
        subtitle.url,
      ).plus(subtitle.metadata.values).joinToString(" ").lowercase()
      val explicitPatterns = listOf(
        Regex("""\bs\s*(\d{1,2})\s*e\s*(\d{1,4})\b""", RegexOption.IGNORE_CASE),
        Regex("""\b(\d{1,2})\s*x\s*(\d{1,4})\b""", RegexOption.IGNORE_CASE),
        Regex("""\bseason\s*(\d{1,2}).{0,16}\bepisode\s*(\d{1,4})\b""", RegexOption.IGNORE_CASE),
      )
      // A single explicit marker with other numbers rejects the subtitle even if another marker
      // matches; for season 1 episode 2, text holding "s01e03" scores -1.
      if (explicitPatterns.any { pattern ->
          pattern.findAll(text).any { match ->
            match.groupValues[1].toIntOrNull() != season || match.groupValues[2].toIntOrNull() != episode
          }
        }
      ) {
        return -1
      }

      // Stripping separators lets "S01.E02" become "s01e02", matching the first candidate for
      // season 1 episode 2 and scoring 3.
      val compact = text.replace(Regex("""[^a-z0-9]+"""), "")
      val s = season.toString()
      val e = episode.toString()
      val sPadded = s.padStart(2, '0')
      val ePadded = e.padStart(2, '0')
      val candidates = listOf(
        "s$sPadded" + "e$ePadded",
        "s$s" + "e$e",
        "$s" + "x$ePadded",
        "$sPadded" + "x$ePadded",
        "season$s" + "episode$e",
        "season$sPadded" + "episode$ePadded",
      )
      if (candidates.any(compact::contains)) return 3

      // An episode-only marker, or a matching metadata episode, scores 1; anything else scores 0,
      // which is kept only when nothing scores higher.
      val episodeOnly = Regex("""\b(?:e|ep|episode)\s*0?$episode\b""", RegexOption.IGNORE_CASE)
      return if (episodeOnly.containsMatchIn(text) || metaEpisode == episode) 1 else 0
    }
  }
}
