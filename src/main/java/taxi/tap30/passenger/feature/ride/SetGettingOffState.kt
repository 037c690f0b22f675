/*
 * Reducer that switches forwardDispatchDialogState to GettingOff through copy, leaving all other
 * state fields as they were.
 */
package taxi.tap30.passenger.feature.ride

import taxi.tap30.passenger.feature.ride.RideViewModel.RideViewModelStateModel

@Suppress("FunctionName")
val SetGettingOffState: RideViewModelStateModel.() -> RideViewModelStateModel = {
    copy(
        forwardDispatchDialogState = ForwardDispatchDialogState.GettingOff
    )
}
