/*
 * Only id is required; both name spellings and the untyped pricing JSON default to null.
 */
package app.torvozo.mpvrx.repository.ai

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

@Serializable
data class TogModel(
  val id: String,
  val display_name: String? = null,
  val displayName: String? = null,
  val pricing: JsonObject? = null,
)
