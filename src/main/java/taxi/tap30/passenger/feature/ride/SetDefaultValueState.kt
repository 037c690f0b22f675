/*
 * Reducer that resets pickUpEndTime to IdleState via copy, leaving all other state fields
 * untouched.
 */
package taxi.tap30.passenger.feature.ride

import app.state.IdleState
import taxi.tap30.passenger.feature.ride.RideViewModel.RideViewModelStateModel

@Suppress("FunctionName")
val SetDefaultValueState: RideViewModelStateModel.() -> RideViewModelStateModel = {
    copy(
        pickUpEndTime = IdleState
    )
}
