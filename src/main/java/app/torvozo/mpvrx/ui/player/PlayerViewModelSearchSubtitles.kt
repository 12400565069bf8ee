/*
 * Searches online subtitles for the current video and publishes either the results or a failure
 * toast. It sets a searching flag and parses the query into a title. It then sends two requests to
 * the orchestrator, together with the search mode from preferences and the two hybrid source
 * switches.
 */
package app.torvozo.mpvrx.ui.player

import app.torvozo.mpvrx.repository.subtitle.OnlineSubtitleSearchRequest
import app.torvozo.mpvrx.utils.media.MediaInfoParser

suspend fun PlayerViewModel.searchSubtitles(
    query: String,
    tmdbId: Int?,
    season: Int?,
    episode: Int?,
    year: String?,
    includeWyzie: Boolean,
    includeSubtitleHub: Boolean,
) {

    _isSearchingSub.value = true
    val parsedTitle =
        MediaInfoParser
            .parse(
                query,
            ).title
    // A blank parsed title falls back to the trimmed query, so the SubtitleHub title is blank only
    // when the query itself is.
    val resolvedTitle = parsedTitle.ifBlank { query.trim() }

    // The main request keeps the raw query and video hash, while the SubtitleHub request sends the
    // cleaned title, the year and the episode's season and number (its sites' series pages).
    onlineSubtitleOrchestrator
        .search(
            request = OnlineSubtitleSearchRequest(
                tmdbId = tmdbId,
                season = season,
                episode = episode,
                mediaTitle = query,
                mediaYear = year,
                videoHash = _videoHash.value,
            ),
            mode = subtitlesPreferences.onlineSubtitleSearchMode.get(),
            subtitleHubRequest = OnlineSubtitleSearchRequest(
                season = season,
                episode = episode,
                mediaTitle = resolvedTitle,
                mediaYear = year,
            ),
            hybridWyzieEnabled = includeWyzie,
            hybridSubtitleHubEnabled = includeSubtitleHub,
        ).onSuccess { results ->
            _onlineSubtitleSearchResults.value = results
        }.onFailure { error ->
            showToast("Search failed: ${error.message}")
        }

    // The flag is cleared after both success and failure. A failure keeps the previous results.
    _isSearchingSub.value = false
}
