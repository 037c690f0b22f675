/*
 * Forwards each new label state to the screen's map label, paired with the active ride from the
 * captured view-model state.
 */
package taxi.tap30.passenger.ui.controller.ride

import label.LabelState
import taxi.tap30.passenger.domain.entity.Ride
import taxi.tap30.passenger.feature.ride.RideViewModel

class LabelStateHandler(
    private val screen: InRideLegacyScreen,
    private val viewModelState: RideViewModel.RideViewModelStateModel,
) : (LabelState) -> Unit {
    override fun invoke(labelState: LabelState) {
        // The cast throws if activeRide.data is null or not a Ride.
        screen.showMapLabel(labelState, viewModelState.activeRide.data as Ride)
    }
}
