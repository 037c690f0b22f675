/*
 * Reducer that sets forwardDispatchDialogState to NoForwardDispatch, giving the same result as
 * SetNoForwardDispatchState.
 */
package taxi.tap30.passenger.feature.ride

import taxi.tap30.passenger.feature.ride.RideViewModel.RideViewModelStateModel

@Suppress("FunctionName")
val SetNoForwardDispatchFlagState: RideViewModelStateModel.() -> RideViewModelStateModel = {
    copy(
        forwardDispatchDialogState = ForwardDispatchDialogState.NoForwardDispatch
    )
}
