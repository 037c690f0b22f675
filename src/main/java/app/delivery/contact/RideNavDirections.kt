/*
 * Forwards each navigation action to the function of the same name on
 * app.ride.navigation2.RideNavDirections, passing every argument through unchanged, and returns
 * the NavDirections that function builds. The companion object holds all entry points, so callers
 * in this package call them on the class without importing the other navigation package.
 */
package app.delivery.contact

import androidx.navigation.NavDirections
import java.io.Serializable
import taxi.tap30.passenger.OriginPoiNto
import taxi.tap30.passenger.RideEditDestinationsNto
import taxi.tap30.passenger.domain.entity.Coordinates
import taxi.tap30.passenger.domain.entity.DeliveryContact
import taxi.tap30.passenger.domain.entity.Place
import taxi.tap30.passenger.domain.entity.Ride

class RideNavDirections {
    companion object {
        fun actionGlobalRideEditDestination(ride: Ride): NavDirections =
            app.ride.navigation2.RideNavDirections.actionGlobalRideEditDestination(ride)

        fun actionInRidePeykInfoDialog(
            place: Place,
            deliveryContact: DeliveryContact?
        ): NavDirections =
            app.ride.navigation2.RideNavDirections.actionInRidePeykInfoDialog(place, deliveryContact)

        /**
         * When fromRideFragment is omitted it is false, which gives the same directions as passing
         * false explicitly.
         */
        fun actionVelbeTix(
            rideId: String,
            roomId: String,
            phoneNumber: String,
            title: String,
            description: String,
            plateNumber: Serializable,
            fromRideFragment: Boolean = false
        ): NavDirections = app.ride.navigation2.RideNavDirections.actionVelbeTix(
            rideId,
            roomId,
            phoneNumber,
            title,
            description,
            plateNumber,
            fromRideFragment
        )

        fun actionRideToEditMap(data :RideEditDestinationsNto): NavDirections =
            app.ride.navigation2.RideNavDirections.actionRideToEditMap(data)

        /**
         * Null destination, title and reqTag are forwarded as null; isPickupMode and isDestination
         * default to false when omitted.
         */
        fun actionRideToSearch(
            destination: Coordinates?,
            title: String?,
            reqTag: OriginPoiNto?,
            isPickupMode: Boolean = false,
            isDestination: Boolean = false
        ): NavDirections =
            app.ride.navigation2.RideNavDirections.actionRideToSearch(
                destination,
                title,
                reqTag,
                isPickupMode,
                isDestination
            )
    }
}
