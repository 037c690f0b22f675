/*
 * Takes a string event, ignores its value, and shows the state model's current active ride on the
 * screen.
 */
package taxi.tap30.passenger.ui.controller.ride

import taxi.tap30.passenger.domain.entity.Ride
import taxi.tap30.passenger.feature.ride.RideViewModel

class ActiveRideConsumer(
    private val stateModel: RideViewModel.RideViewModelStateModel,
    private val screen: InRideLegacyScreen
) : (String) -> Unit {
    override fun invoke(it: String) {
        // With no ride data loaded, it returns without touching the screen.
        val ride: Ride = stateModel.activeRide.data ?: return
        screen.showRide(ride)
    }
}
