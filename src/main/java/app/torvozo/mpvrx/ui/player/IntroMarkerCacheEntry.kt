/*
 * Serializable intro-marker lookup result for one source key, with an optional IMDb id, message
 * and segments, timestamped at construction by default.
 */
package app.torvozo.mpvrx.ui.player

import app.torvozo.mpvrx.repository.IntroDbSegmentDto
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The fixed serial name keeps the encoded type name unchanged if this class moves.
 */
@Serializable
@SerialName("app.torvozo.mpvrx.ui.player.PlayerViewModel.IntroMarkerCacheEntry")
data class IntroMarkerCacheEntry(
  val sourceKey: String,
  val state: String,
  val imdbId: String? = null,
  val message: String = "",
  val segments: List<IntroDbSegmentDto> = emptyList(),
  val persistedAtMs: Long = System.currentTimeMillis(),
)
