/*
 * Reducer that sets linePriceState to NoLine via copy, one of three reducers that write this
 * field.
 */
package taxi.tap30.passenger.feature.ride

import taxi.tap30.passenger.feature.ride.RideViewModel.LinePriceState
import taxi.tap30.passenger.feature.ride.RideViewModel.RideViewModelStateModel

@Suppress("FunctionName")
val SetNoLineState: RideViewModelStateModel.() -> RideViewModelStateModel = {
    copy(
        linePriceState = LinePriceState.NoLine
    )
}
