/*
 * Deferred map action that loads the driver marker at the ride driver's location, with an optional
 * marker image URL.
 */
package app.map4

import app.map.api.BaseMap
import app.map6.MapController
import taxi.tap30.passenger.domain.entity.Ride

internal class DriverLocationUpdater(private val ride: Ride,
                                            private val rideMapController: RideMapController,
                                            private val markerUrl: String?) : (MapController, BaseMap) -> Unit {
    override fun invoke(controller: MapController, map: BaseMap) {
        // Does nothing when the ride has no driver or the driver has no location.
        ride.driver?.location?.let {
            rideMapController.loadDriverMarker(map, it, markerUrl)
        }
    }
}
