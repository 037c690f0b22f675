/*
 * Holds the list of epoch timestamps that the user can choose dates from.
 */
package app.order

import app.plate.model.TimeEpoch

data class AvailableDates(
    val availableDatesTimestamp: List<TimeEpoch>
)
