/*
 * Makes a state reducer that ignores the receiver state entirely and returns the saved state
 * unchanged.
 */
package taxi.tap30.passenger.feature.ride

import taxi.tap30.passenger.feature.ride.RideViewModel.RideViewModelStateModel

@Suppress("FunctionName")
fun RestoreStateReducer(savedState: RideViewModelStateModel): RideViewModelStateModel.() -> RideViewModelStateModel {
    return {
        savedState
    }
}
