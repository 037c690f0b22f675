/*
 * When invoked, hands the map pin container three title sources from the screen: the forced pin
 * title, the nearby-title flow, and the nearby-cars hint.
 */
package taxi.tap30.passenger.feature.home.ride.request

import androidx.lifecycle.asFlow
import taxi.tap30.passenger.ride.request.map.container.MapPinContainer

internal class TitleFlowsSetup(
    private val container: MapPinContainer,
    private val screen: RideRequestScreen
) : () -> Unit {

    override fun invoke() {
        setUpTitleFlows()
    }

    private fun setUpTitleFlows() {
        // The hint LiveData becomes a flow, and TitleTextFlow reduces its states to text, turning
        // any non-Title state into null.
        container.setTitleFlows(
            screen.pinForceTitle,
            screen.pinNearbyTitleViewModel.nearbyFlow(),
            TitleTextFlow(screen.nearbyCarsViewModel.hintLiveData.asFlow()),
        )
    }
}
