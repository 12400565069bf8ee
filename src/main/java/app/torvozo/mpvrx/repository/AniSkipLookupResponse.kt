/*
 * Top-level lookup reply; missing fields decode to false and an empty results list.
 */
package app.torvozo.mpvrx.repository

import kotlinx.serialization.Serializable

@Serializable
data class AniSkipLookupResponse(
    val found: Boolean = false,
    val results: List<AniSkipLookupResult> = emptyList(),
)
