/*
 * Exposes navigation actions for the TorvaVex flow as companion functions, each returning
 * NavDirections built by RideNavigationActions with its arguments passed straight through. The
 * class keeps no state.
 */
package garnorel

import androidx.navigation.NavDirections
import taxi.tap30.passenger.domain.entity.Place

class TorvaVexNavigation {
    companion object {
        fun actionTorvaVexLineSelection(): NavDirections =
            RideNavigationActions.actionTorvaVexLineSelection()

        /**
         * isForSo is forwarded unchanged, and no other argument is added.
         */
        fun actionToGuide(isForSo: Boolean): NavDirections = RideNavigationActions.actionToGuide(isForSo)

        /**
         * Origin, destinations, number of passengers and service key are forwarded by name, so
         * argument order cannot be mixed up.
         */
        fun actionToPreBook(
            origin: Place,
            destinations: Array<Place>,
            numberOfPassenger: Int,
            serviceKey: String
        ): NavDirections = RideNavigationActions.actionToPreBook(
            origin = origin,
            destinations = destinations,
            numberOfPassenger = numberOfPassenger,
            serviceKey = serviceKey
        )

        fun actionToRideRequestOption(): NavDirections = RideNavigationActions.actionToRideRequestOption()
    }
}
