package app.order

import app.plate.model.TimeEpoch2

/**
 * Holds the available timestamps produced by toAvailableDate from the repository result.
 */
data class AvailableDates(
    val availableDatesTimestamp: List<TimeEpoch2>
)
