/*
 * Serializable message holding a role string and its text content.
 */
package app.torvozo.mpvrx.repository.ai

import kotlinx.serialization.Serializable

@Serializable
data class OcMessage(val role: String, val content: String)
