/*
 * Describes one model by its id; the owner and the raw JSON pricing may be absent and then default
 * to null.
 */
package app.torvozo.mpvrx.repository.ai

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

@Serializable
data class GroqModel(
  val id: String,
  val owned_by: String? = null,
  val pricing: JsonObject? = null,
)
