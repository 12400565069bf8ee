/*
 * Serializable pair of role and content strings; decoding fails if either field is missing.
 */
package app.torvozo.mpvrx.repository.ai

import kotlinx.serialization.Serializable

@Serializable
data class TogMessage(val role: String, val content: String)
