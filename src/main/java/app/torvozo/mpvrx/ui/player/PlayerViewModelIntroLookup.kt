/*
 * Finds intro segments for the current media and publishes them to the player view model. In
 * HYBRID mode, one job is launched for each of three sub-providers and each job is given a shared
 * channel. The first Loaded outcome received wins and the remaining jobs are cancelled; if none
 * loads, a fallback is chosen from the outcomes received. Other providers call the repository
 * directly. If the media title changed while the lookup ran, the result is dropped; otherwise
 * segments, source key and status are set, non-error results are cached with a 200-entry cap, and
 * the status message is shown.
 */
package app.torvozo.mpvrx.ui.player

import androidx.compose.foundation.gestures.DragSuspendLambda
import app.torvozo.mpvrx.preferences.IntroSegmentProvider
import app.torvozo.mpvrx.repository.IntroDbLookupOutcome
import app.torvozo.mpvrx.repository.IntroDbLookupRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

internal suspend fun lookupIntroSegments(
	model: PlayerViewModel,
	provider: IntroSegmentProvider,
	request: IntroDbLookupRequest,
	cacheKey: String,
	requestKey: String,
) = coroutineScope {
	val winningOutcome: IntroDbLookupOutcome =
		if (provider == IntroSegmentProvider.HYBRID) {
			val outcomes = mutableListOf<IntroDbLookupOutcome>()
			// The capacity equals the number of sub-providers, so a job can still send its outcome
			// after the reader has stopped receiving.
			val channel = Channel<IntroDbLookupOutcome>(capacity = 3)
			val subProviders = listOf(
				IntroSegmentProvider.INTRO_DB,
				IntroSegmentProvider.THE_INTRO_DB,
				IntroSegmentProvider.ANI_SKIP,
			)
			val jobs = subProviders.map { p ->
				launch(block = DragSuspendLambda(model, request, p, channel, null, 22) as suspend CoroutineScope.() -> Unit)
			}

			// Stop at the first provider that returns segments.
			var foundSuccess: IntroDbLookupOutcome.Loaded? = null
			// Reads at most three outcomes, one for each launched job, in the order they arrive.
			for (attempt in 1..3) {
				val outcome = channel.receive()
				outcomes.add(outcome)
				if (outcome is IntroDbLookupOutcome.Loaded) {
					foundSuccess = outcome
					break
				}
			}
			// Cancels any lookups still running once a winner is found or all outcomes have been
			// read.
			jobs.forEach { it.cancel() }

			if (foundSuccess != null) {
				// Keeps the winner's data but sets the provider to HYBRID, so the source key
				// stored below reflects hybrid mode rather than the sub-provider that answered.
				IntroDbLookupOutcome.Loaded(
					imdbId = (foundSuccess as IntroDbLookupOutcome.Loaded).imdbId,
					segments = (foundSuccess as IntroDbLookupOutcome.Loaded).segments,
					source = (foundSuccess as IntroDbLookupOutcome.Loaded).source,
					provider = provider,
				)
			} else {
				val allList = outcomes.toList()
				// Takes the first non-error outcome in arrival order, falling back to the first
				// error. For example, [Error, NoSegments, Unresolved] picks NoSegments, while
				// [Error, Error, Error] picks the first Error.
				val bestOutcome = allList.firstOrNull { it !is IntroDbLookupOutcome.Error }
					?: allList.firstOrNull()
				when (bestOutcome) {
					is IntroDbLookupOutcome.Unresolved -> {
						IntroDbLookupOutcome.Unresolved(title = bestOutcome.title, provider = provider)
					}
					is IntroDbLookupOutcome.NoSegments -> {
						IntroDbLookupOutcome.NoSegments(
							imdbId = bestOutcome.imdbId,
							source = bestOutcome.source,
							provider = provider,
						)
					}
					is IntroDbLookupOutcome.Error -> {
						IntroDbLookupOutcome.Error(reason = bestOutcome.reason, provider = provider)
					}
					else -> {
						// Reached when no outcome was received, because bestOutcome is then null.
						IntroDbLookupOutcome.Error(reason = "No outcomes", provider = provider)
					}
				}
			}
		} else {
			model.introDbRepository.lookup(request)
		}

	// Only the latest media request should be allowed to update the visible player state.
	if (model.currentMediaTitle != requestKey) {
		return@coroutineScope
	}

	when (val outcome = winningOutcome) {
		is IntroDbLookupOutcome.Loaded -> {
			model.introDbSegments = outcome.segments
			model.introDbSourceKey = outcome.provider.sourceKey
			model._introDbStatus.value =
				IntroDbStatus(
					message = outcome.message,
					state = IntroDbStatusState.LOADED,
					imdbId = outcome.imdbId,
					segmentCount = outcome.segments.size,
				)
		}

		is IntroDbLookupOutcome.NoSegments -> {
			model.introDbSegments = emptyList()
			model.introDbSourceKey = outcome.provider.sourceKey
			model._introDbStatus.value =
				IntroDbStatus(
					message = outcome.message,
					state = IntroDbStatusState.NO_SEGMENTS,
					imdbId = outcome.imdbId,
				)
		}

		is IntroDbLookupOutcome.Unresolved -> {
			model.introDbSegments = emptyList()
			model.introDbSourceKey = outcome.provider.sourceKey
			model._introDbStatus.value =
				IntroDbStatus(
					message = outcome.message,
					state = IntroDbStatusState.UNRESOLVED,
				)
		}

		is IntroDbLookupOutcome.Error -> {
			model.introDbSegments = emptyList()
			model.introDbSourceKey = outcome.provider.sourceKey
			model._introDbStatus.value =
				IntroDbStatus(
					message = outcome.message,
					state = IntroDbStatusState.ERROR,
				)
		}
	}

	// Errors produce no cache entry, so failed lookups are never persisted.
	val cacheEntry = when (winningOutcome) {
		is IntroDbLookupOutcome.Loaded -> IntroMarkerCacheEntry(
			sourceKey = winningOutcome.provider.sourceKey,
			state = "loaded",
			imdbId = winningOutcome.imdbId,
			message = winningOutcome.message,
			segments = winningOutcome.segments,
		)

		is IntroDbLookupOutcome.NoSegments -> IntroMarkerCacheEntry(
			sourceKey = winningOutcome.provider.sourceKey,
			state = "no_segments",
			imdbId = winningOutcome.imdbId,
			message = winningOutcome.message,
		)

		is IntroDbLookupOutcome.Unresolved -> IntroMarkerCacheEntry(
			sourceKey = winningOutcome.provider.sourceKey,
			state = "unresolved",
			message = winningOutcome.message,
		)

		is IntroDbLookupOutcome.Error -> null
	}
	if (cacheEntry != null) {
		// The "intro_marker:" key prefix is what the pruning scan below filters on.
		model.introMarkerCachePrefs.edit().putString("intro_marker:$cacheKey", model.json.encodeToString(IntroMarkerCacheEntry.serializer(), cacheEntry)).apply()
		
		// Values that fail to decode stay in the list with a null entry, so they still count
		// toward the limit.
		val allEntries = model.introMarkerCachePrefs.all.mapNotNull { (key, value) ->
				if (!key.startsWith("intro_marker:") || value !is String) return@mapNotNull null
				val entry = runCatching {
					model.json.decodeFromString(IntroMarkerCacheEntry.serializer(), value)
				}.getOrNull()
				key to entry
			}
		
		// Keep at most 200 cached entries, dropping the oldest ones.
		if (allEntries.size > 200) {
			// sortedBy puts null timestamps first, so undecodable entries are removed before dated
			// ones. With 203 entries, the 3 earliest are removed.
			val oldestKeys = allEntries.sortedBy { it.second?.persistedAtMs }
				.take(allEntries.size - 200)
				.map { it.first }
			
			model.introMarkerCachePrefs.edit().apply {
				oldestKeys.forEach { key -> remove(key) }
				apply()
			}
		}
	}
	// Runs only for the current media, after segments and status have been updated.
	model.mergeSkipSegments()
	model.playerUpdate.value = PlayerUpdates.ShowText(model._introDbStatus.value.message)
}
