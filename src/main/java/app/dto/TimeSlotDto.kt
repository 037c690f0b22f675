/*
 * Serializable time slot: an id plus start and end timestamps as Long values.
 */
package app.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("data.TimeSlotDto")
data class TimeSlotDto(
    val id: String,
    val startTimestamp: Long,
    val endTimestamp: Long,
)
