/*
 * Reducer that sets linePriceState to Uncertain through copy; this is the same field that
 * Finalized and NoLine are written to.
 */
package taxi.tap30.passenger.feature.ride

import taxi.tap30.passenger.feature.ride.RideViewModel.LinePriceState
import taxi.tap30.passenger.feature.ride.RideViewModel.RideViewModelStateModel

@Suppress("FunctionName")
val SetUncertainLineState: RideViewModelStateModel.() -> RideViewModelStateModel = {
    copy(
        linePriceState = LinePriceState.Uncertain
    )
}
