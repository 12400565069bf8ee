/*
 * Serializable model entry with a required id and an optional pricing field kept as an untyped
 * JSON object.
 */
package app.torvozo.mpvrx.repository.ai

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

@Serializable
internal data class OpenAiModel(
  val id: String,
  val pricing: JsonObject? = null,
)
