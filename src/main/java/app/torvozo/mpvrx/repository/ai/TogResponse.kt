/*
 * Holds an optional list of TogChoice entries, null when the choices field is missing.
 */
package app.torvozo.mpvrx.repository.ai

import kotlinx.serialization.Serializable

@Serializable
data class TogResponse(val choices: List<TogChoice>? = null)
