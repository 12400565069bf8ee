package app.torvozo.mpvrx.repository.ai

import kotlinx.serialization.Serializable

/**
 * Prices per token as the decimal strings OpenRouter sends; "0" for both marks a free model.
 */
@Serializable
internal data class OrModelPricing(
  val prompt: String? = null,
  val completion: String? = null,
)
