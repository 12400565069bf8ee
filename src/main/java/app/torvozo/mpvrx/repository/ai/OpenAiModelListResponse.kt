/*
 * Serializable list of model entries; a missing data field decodes as an empty list.
 */
package app.torvozo.mpvrx.repository.ai

import kotlinx.serialization.Serializable

@Serializable
internal data class OpenAiModelListResponse(
  val data: List<OpenAiModel> = emptyList(),
)
