/*
 * Serializable record of one AI model; isFree becomes false when absent from decoded input.
 */
package app.torvozo.mpvrx.repository.ai

import kotlinx.serialization.Serializable

@Serializable
data class AiModelInfo(
  val id: String,
  val displayName: String,
  val isFree: Boolean = false,
)
