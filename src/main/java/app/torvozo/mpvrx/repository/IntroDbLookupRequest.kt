/*
 * Groups the inputs of one intro-segment lookup: display and canonical titles, a lookup hint,
 * optional external ids, media type, season and episode position, and the provider to query.
 */
package app.torvozo.mpvrx.repository

import app.torvozo.mpvrx.preferences.IntroSegmentProvider

data class IntroDbLookupRequest(
  val mediaTitle: String,
  val canonicalTitle: String?,
  val lookupHint: String?,
  val imdbId: String?,
  val tmdbId: Int?,
  val mediaType: String?,
  val season: Int?,
  val episode: Int?,
  val provider: IntroSegmentProvider,
)
