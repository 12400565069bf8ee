/*
 * One lookup result pairing an interval with its skip_type string, each null if absent.
 */
package app.torvozo.mpvrx.repository

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AniSkipLookupResult(
    val interval: AniSkipInterval? = null,
    @SerialName("skip_type") val skipType: String? = null,
)
