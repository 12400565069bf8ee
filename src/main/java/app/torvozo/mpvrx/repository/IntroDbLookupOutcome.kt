/*
 * Models the outcomes of an intro-segment lookup as a sealed hierarchy, so a `when` over it must
 * handle every case. Each case keeps the provider it came from and builds a user-facing message
 * prefixed with that provider's display name. Only Loaded carries segments, and Unresolved
 * identifies the media by title instead of an IMDb id.
 */
package app.torvozo.mpvrx.repository

import app.torvozo.mpvrx.preferences.IntroSegmentProvider

sealed interface IntroDbLookupOutcome {
  data class Loaded(
    val imdbId: String,
    val segments: List<IntroDbSegmentDto>,
    val source: IntroDbResolutionSource,
    val provider: IntroSegmentProvider,
  ) : IntroDbLookupOutcome {
    /**
     * The plural suffix is dropped only for exactly one segment, so 0 gives "markers", 1 gives
     * "marker" and 2 gives "markers".
     */
    val message = "${provider.displayName}: loaded ${segments.size} marker${if (segments.size == 1) "" else "s"}"
  }

  data class NoSegments(
    val imdbId: String,
    val source: IntroDbResolutionSource,
    val provider: IntroSegmentProvider,
  ) : IntroDbLookupOutcome {
    val message = "${provider.displayName}: no markers for $imdbId"
  }

  data class Unresolved(
    val title: String,
    val provider: IntroSegmentProvider,
  ) : IntroDbLookupOutcome {
    val message = "${provider.displayName}: couldn't match \"$title\""
  }

  data class Error(
    val reason: String,
    val provider: IntroSegmentProvider,
  ) : IntroDbLookupOutcome {
    val message = "${provider.displayName} failed: $reason"
  }
}
