package ridenavigation

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import garnorel.RideNavDirections
import garnorel.TorvaVexPreBookScreenArgs
import taxi.tap30.passenger.domain.entity.Place
import taxi.tapsi.passengers.R

/**
 * The actions of the ride preview's service graph: line selection, guide, prebook and request options.
 */
object RideNavigationActions {
    fun actionTorvaVexLineSelection(): NavDirections = ActionOnlyNavDirections(R.id.action_ride_preview_line_selection)

    fun actionToGuide(shouldCheckNextStep: Boolean): NavDirections = RideNavDirections.actionToGuide(shouldCheckNextStep)

    /**
     * The prebook screen reads these as its TorvaVexPreBookScreenArgs.
     */
    fun actionToPreBook(origin: Place, destinations: Array<Place>, numberOfPassenger: Int, serviceKey: String): NavDirections =
        object : NavDirections {
            override val actionId: Int = R.id.action_to_pre_book
            override val arguments = TorvaVexPreBookScreenArgs(origin, destinations, numberOfPassenger, serviceKey).toBundle()
        }

    fun actionToRideRequestOption(): NavDirections = ActionOnlyNavDirections(R.id.action_to_ride_request_option)
}
