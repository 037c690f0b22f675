/*
 * Holds a slot id with start and end timestamps, copied unchanged from TimeSlotDto.
 */
package app.plate.model

data class TimeSlot(
    val id: String,
    val startTimestamp: Long,
    val endTimestamp: Long,
)
