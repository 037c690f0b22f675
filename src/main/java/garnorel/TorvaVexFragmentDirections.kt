/*
 * Exposes this fragment's navigation actions as static functions. Each one only forwards its
 * arguments to RideNavigationActions and returns the NavDirections it gets back. The private
 * constructor leaves the companion as the only entry point.
 */
package garnorel

import androidx.navigation.NavDirections
import taxi.tap30.passenger.domain.entity.Place

class TorvaVexFragmentDirections private constructor() {
    companion object {
        fun actionTorvaVexLineSelection(): NavDirections = RideNavigationActions.actionTorvaVexLineSelection()

        fun actionToGuide(shouldCheckNextStep: Boolean): NavDirections = RideNavigationActions.actionToGuide(shouldCheckNextStep)

        /**
         * numberOfPassenger and serviceKey are passed through unchecked.
         */
        fun actionToPreBook(origin: Place, destinations: Array<Place>, numberOfPassenger: Int, serviceKey: String): NavDirections = RideNavigationActions.actionToPreBook(origin, destinations, numberOfPassenger, serviceKey)

        fun actionToRideRequestOption(): NavDirections = RideNavigationActions.actionToRideRequestOption()
    }
}
