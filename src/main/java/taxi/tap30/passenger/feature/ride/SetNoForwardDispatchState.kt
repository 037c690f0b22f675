/*
 * Reducer that copies the state with forwardDispatchDialogState set to NoForwardDispatch and every
 * other field kept.
 */
package taxi.tap30.passenger.feature.ride

import taxi.tap30.passenger.feature.ride.RideViewModel.RideViewModelStateModel

@Suppress("FunctionName")
val SetNoForwardDispatchState: RideViewModelStateModel.() -> RideViewModelStateModel = {
    copy(
        forwardDispatchDialogState = ForwardDispatchDialogState.NoForwardDispatch
    )
}
