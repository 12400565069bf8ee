/*
 * Serializable error detail whose single text message may be absent or null.
 */
package app.torvozo.mpvrx.repository.ai

import kotlinx.serialization.Serializable

@Serializable
internal data class OrErrorDetail(val message: String? = null)
