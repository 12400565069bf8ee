/*
 * Serializable record holding one optional message, null when the field is absent.
 */
package app.torvozo.mpvrx.repository.ai

import kotlinx.serialization.Serializable

@Serializable
internal data class OrChoice(val message: OrMessage? = null)
