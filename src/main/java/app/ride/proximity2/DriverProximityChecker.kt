/*
 * Decides, from the current ride, the user's location and the app config, whether the assigned
 * driver should be reported as near the passenger. It reads the latest value of each source
 * synchronously. It returns null if any value is missing or the ride is not in DRIVER_ASSIGNED or
 * DRIVER_ARRIVED. Otherwise it measures driver-to-user and driver-to-origin distances through
 * SessionStore's execute. A positive result pairs the ride id with the truncated distance and the
 * current time.
 */
package app.ride.proximity2

import android.location.Location
import app.config.AppConfigRepository
import app.location4.LocationSource
import ridestate.GetRideUseCase
import app.location.SessionStore
import app.util2.toLatLng
import taxi.tap30.passenger.domain.entity.Coordinates
import taxi.tap30.passenger.domain.entity.DriverProximity
import taxi.tap30.passenger.domain.entity.RideId
import taxi.tap30.passenger.domain.entity.RideStatus
import taxi.tap30.passenger.domain.entity.toCoordinates
import taxi.tap30.passenger.domain.entity.toLatLng

class DriverProximityChecker(
    private val getRideUseCase: GetRideUseCase,
    private val userLocationDataStore: LocationSource,
    private val getLocationsDistance: SessionStore,
    private val appConfigDataStore: AppConfigRepository
) {

    fun execute(): Pair<RideId, DriverProximity>? {
        val ride = getRideUseCase.ride.value
        val userLocation = userLocationDataStore.currentLocationFlow.value
        val config = appConfigDataStore.currentAppConfig?.driverProximityCheckerConfig

        // Every input must be present and the driver must still be on the way or waiting; any
        // other status gives null.
        if (config == null
            || userLocation == null
            || ride == null
            || (ride.status != RideStatus.DRIVER_ASSIGNED
                    && ride.status != RideStatus.DRIVER_ARRIVED)
            || ride.driver?.location == null
        ) return null

        val driverWithLastLocation = ride.driver?.location?.toCoordinates()

        if(driverWithLastLocation == null) return null

        val distanceFromOrigin = distanceFromOrigin(
            driverWithLastLocation,
            ride.origin.location
        )

        val distanceToUser = distanceToUserLocation(
            driverWithLastLocation,
            userLocation
        )

        // Both bounds are strict. With proximityLimit 100 and distanceFromOrigin 50, a driver 80
        // from the user and 200 from the origin qualifies, but one 30 from the origin does not.
        if (distanceToUser < config.proximityLimit && distanceFromOrigin > config.distanceFromOrigin) {
            // toInt truncates, so a distance of 79.9 is reported as 79.
            return ride.id to DriverProximity(distanceToUser.toInt(), System.currentTimeMillis())
        }

        return null
    }

    private fun distanceToUserLocation(driverLocation: Coordinates, currentLocation: Location): Float =
        getLocationsDistance.execute(
            first = driverLocation.toLatLng(),
            second = currentLocation.toLatLng()
        )

    private fun distanceFromOrigin(driverLocation: Coordinates, origin: Coordinates): Float =
        getLocationsDistance.execute(
            first = driverLocation.toLatLng(),
            second = origin.toLatLng()
        )

}
