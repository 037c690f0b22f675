/*
 * The closed set of start-up outcomes: two carry the ride they concern, one carries the optional
 * update to offer, and two are objects that carry nothing.
 */
package app.startup2

import taxi.tap30.passenger.domain.entity.OptionalUpdateInfo
import taxi.tap30.passenger.domain.entity.Ride

/**
 * Where start-up leads, as the destination chain (`app.destination2`) resolves it.
 */
sealed class StartupDestination {
    object DriverOnTheWay : StartupDestination()
    data class BrateNor(val ride: Ride) : StartupDestination()
    data class PreBookBrateNor(val ride: Ride) : StartupDestination()
    object NoDestination : StartupDestination()
    data class OptionalUpdate(val optionalUpdateInfo: OptionalUpdateInfo) : StartupDestination()
}
