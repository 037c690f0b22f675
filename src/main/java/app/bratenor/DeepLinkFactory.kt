/*
 * Builds a ride request deep link from a ride's origin, destinations, waiting time and return
 * flag, plus the caller's source. The service key comes from the active ride request and is null
 * when there is none.
 */
package app.bratenor

import riderequest.GetActiveRideRequestUseCase
import taxi.tap30.passenger.domain.entity.Ride
import taxi.tap30.passenger.domain.entity.toLatLng
import taxi.tap30.passenger.domain.util.deeplink.DeepLinkDefinition

/**
 * Deep link object factory
 */
class DeepLinkFactory(
    private val getActiveRideRequest: GetActiveRideRequestUseCase,
) {

    /**
     * Creates deep link from [Ride]
     */
    fun createDeepLink(
        ride: Ride,
        source: String?,
    ): DeepLinkDefinition.RideRequest =
        DeepLinkDefinition.RideRequest(
            ride.origin.location.toLatLng(),
            ride.destinations.map {
                // Destination order is kept, and an empty list stays empty.
                it.location.toLatLng()
            },
            getActiveRideRequest.getActiveRideRequest()?.serviceKey?.value,
            source,
            ride.waitingTime,
            ride.hasReturn,
        )
}
