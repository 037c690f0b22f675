/*
 * Message callback that passes a possibly null message, together with the captured ride state, to
 * the screen's line price update.
 */
package taxi.tap30.passenger.ui.controller.ride

import taxi.tap30.passenger.feature.ride.RideViewModel

class ShowRideMessage(
    private val screen: InRideRedesignScreen,
    private val state: RideViewModel.RideViewModelStateModel,
) : Function1<String?, Unit> {
    override fun invoke(
        message: String?,
    ) {
        screen.updateLinePrice(message, state)
    }
}
