/*
 * Forwards each companion function straight to ridenavigation.RideNavigationActions with the same
 * arguments and returns that call's NavDirections unchanged. Callers in package garnorel can then
 * get directions through this class instead of the ridenavigation one. No state is kept, so calls
 * may happen in any order.
 */
package garnorel

import taxi.tap30.passenger.domain.entity.Place
import androidx.navigation.NavDirections

class RideNavigationActions {
  companion object {
    fun actionTorvaVexLineSelection(): NavDirections =
        ridenavigation.RideNavigationActions.actionTorvaVexLineSelection( )

    /**
     * transportationChanged is handed on as is; no default or check is added here.
     */
    fun actionToGuide(transportationChanged: Boolean): NavDirections =
        ridenavigation.RideNavigationActions.actionToGuide(transportationChanged)

    /**
     * Arguments are passed through in the same order as TorvaVexPreBookScreenArgs.
     */
    fun actionToPreBook(
      origin: Place,
      destinations: Array<Place>,
      numberOfPassenger: Int,
      serviceKey: String
    ): NavDirections = ridenavigation.RideNavigationActions.actionToPreBook(origin,
        destinations, numberOfPassenger, serviceKey)

    fun actionToRideRequestOption(): NavDirections =
        ridenavigation.RideNavigationActions.actionToRideRequestOption( )
  }
}
