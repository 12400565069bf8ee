/*
 * Wraps the model list held under data, which becomes an empty list when absent.
 */
package app.torvozo.mpvrx.repository.ai

import kotlinx.serialization.Serializable

@Serializable
data class GroqModelListResponse(
  val data: List<GroqModel> = emptyList(),
)
