/*
 * Serializable message pairing role with content; both lack defaults, so decoding requires them.
 */
package app.torvozo.mpvrx.repository.ai

import kotlinx.serialization.Serializable

@Serializable
internal data class OrMessage(
    val role: String,
    val content: String,
)
