/*
 * Serializable holder for one optional message text, which is null when the field is absent.
 */
package app.torvozo.mpvrx.repository.ai

import kotlinx.serialization.Serializable

@Serializable
internal data class OpenAiErrorDetail(
  val message: String? = null,
)
