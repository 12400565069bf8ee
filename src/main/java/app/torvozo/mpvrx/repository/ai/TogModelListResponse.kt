/*
 * Wraps a list of TogModel entries under data, which is null when the field is absent.
 */
package app.torvozo.mpvrx.repository.ai

import kotlinx.serialization.Serializable

@Serializable
data class TogModelListResponse(
  val data: List<TogModel>? = null,
)
