/*
 * Reducer value that copies the state, changing only forwardDispatchDialogState to ComingForYou
 * and keeping every other field.
 */
package taxi.tap30.passenger.feature.ride

import taxi.tap30.passenger.feature.ride.RideViewModel.RideViewModelStateModel

@Suppress("FunctionName")
val SetComingForYouState: RideViewModelStateModel.() -> RideViewModelStateModel = {
    copy(
        forwardDispatchDialogState = ForwardDispatchDialogState.ComingForYou
    )
}
