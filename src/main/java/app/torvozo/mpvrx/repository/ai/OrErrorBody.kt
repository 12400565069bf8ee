/*
 * Serializable wrapper around an optional error detail, defaulting to null when missing.
 */
package app.torvozo.mpvrx.repository.ai

import kotlinx.serialization.Serializable

@Serializable
internal data class OrErrorBody(val error: OrErrorDetail? = null)
