/*
 * Carries a response's choices and usage, each nullable and null when missing.
 */
package app.torvozo.mpvrx.repository.ai

import kotlinx.serialization.Serializable

@Serializable
data class GroqResponse(
  val choices: List<GroqChoice>? = null,
  val usage: GroqUsage? = null,
)
