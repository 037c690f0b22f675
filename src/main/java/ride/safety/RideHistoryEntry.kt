/*
 * Pairs one ride history record with a map URL, a datetime string and itinerary strings.
 */
package ride.safety

import taxi.tap30.passenger.domain.entity.RideHistory

data class RideHistoryEntry(
    val rideHistory: RideHistory,
    val mapUrl: String,
    val datetime: String,
    val itinerary: List<String>
)
