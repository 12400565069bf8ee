/*
 * Bundles an optional title, IMDb and TMDB ids, media type, season and episode.
 */
package app.torvozo.mpvrx.ui.player

internal data class PlayerLookupHints(
  val canonicalTitle: String?,
  val imdbId: String?,
  val tmdbId: Int?,
  val mediaType: String?,
  val season: Int?,
  val episode: Int?,
)
