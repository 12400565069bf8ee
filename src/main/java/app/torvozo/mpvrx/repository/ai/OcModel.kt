/*
 * Serializable model entry: id is required, owner and pricing may be absent, with pricing kept as
 * raw JSON.
 */
package app.torvozo.mpvrx.repository.ai

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

@Serializable
data class OcModel(
    val id: String,
    val owned_by: String? = null,
    val pricing: JsonObject? = null,
)
