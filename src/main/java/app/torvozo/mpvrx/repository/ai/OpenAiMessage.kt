/*
 * Serializable message pairing a role string with its content text; both fields are required.
 */
package app.torvozo.mpvrx.repository.ai

import kotlinx.serialization.Serializable

@Serializable
internal data class OpenAiMessage(
  val role: String,
  val content: String,
)
