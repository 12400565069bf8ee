/*
 * Serializable model entry: required id, with optional name and pricing defaulting null.
 */
package app.torvozo.mpvrx.repository.ai

import kotlinx.serialization.Serializable

@Serializable
internal data class OrModel(
    val id: String,
    val name: String? = null,
    val pricing: OrModelPricing? = null,
)
