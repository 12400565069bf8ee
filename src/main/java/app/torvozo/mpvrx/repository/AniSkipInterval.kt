/*
 * Holds a segment's start_time and end_time; either stays null if the JSON omits it.
 */
package app.torvozo.mpvrx.repository

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AniSkipInterval(
    @SerialName("start_time") val startTime: Double? = null,
    @SerialName("end_time") val endTime: Double? = null,
)
