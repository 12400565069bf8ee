package app.torvozo.mpvrx.repository.ai

import kotlinx.serialization.Serializable

/**
 * One completion choice; the null default lets a choice without a message still decode.
 */
@Serializable
data class GroqChoice(val message: GroqMessage? = null)
