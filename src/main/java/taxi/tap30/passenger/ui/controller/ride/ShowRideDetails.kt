/*
 * Label callback that shows a map label on the screen, pairing the label state with the captured
 * ride state's active ride data.
 */
package taxi.tap30.passenger.ui.controller.ride

import label.LabelState
import taxi.tap30.passenger.feature.ride.RideViewModel

class ShowRideDetails(
    private val screen: InRideRedesignScreen,
    private val state: RideViewModel.RideViewModelStateModel,
) : Function1<LabelState, Unit> {
    override fun invoke(
        labelState: LabelState,
    ) {
        screen.showMapLabel(labelState, state.activeRide.data)
    }
}
