/*
 * Reducer that sets mapLabel to a Success holding the idle label, copying every other state field
 * unchanged.
 */
package taxi.tap30.passenger.feature.ride

import label.LabelState
import app.state.Success
import taxi.tap30.passenger.feature.ride.RideViewModel.RideViewModelStateModel

@Suppress("FunctionName")
val SetEmptyStatusState: RideViewModelStateModel.() -> RideViewModelStateModel = {
    copy(
        mapLabel = Success(LabelState.IdleLabel)
    )
}
