/*
 * Serializable wrapper for a model list; a missing data field decodes as empty.
 */
package app.torvozo.mpvrx.repository.ai

import kotlinx.serialization.Serializable

@Serializable
data class OcModelListResponse(
    val data: List<OcModel> = emptyList(),
)
