/*
 * Deserializes a JSON object whose optional imdb_id field maps to imdbId, which stays null when
 * absent.
 */
package app.torvozo.mpvrx.repository

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class IntroDbExternalIdsResponse(
  @SerialName("imdb_id")
  val imdbId: String? = null,
)
