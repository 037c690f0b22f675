/*
 * Redraws the screen's driver marker from the model's active ride on each call, ignoring the
 * string argument and doing nothing without ride data.
 */
package taxi.tap30.passenger.ui.controller.ride

import taxi.tap30.passenger.feature.ride.RideViewModel

internal class ActiveRideHandler(
        private val model: RideViewModel.RideViewModelStateModel,
        private val screen: InRideRedesignScreen
) : (String) -> Unit {
    override fun invoke(particle: String) {
        val ride = model.activeRide.data ?: return
        screen.refreshDriverMarker(ride)
    }
}
