/*
 * Reducer that marks linePriceState as Finalized through copy; sibling reducers set NoLine or
 * Uncertain on the same field.
 */
package taxi.tap30.passenger.feature.ride

import taxi.tap30.passenger.feature.ride.RideViewModel.LinePriceState
import taxi.tap30.passenger.feature.ride.RideViewModel.RideViewModelStateModel

@Suppress("FunctionName")
val SetFinalizedLineState: RideViewModelStateModel.() -> RideViewModelStateModel = {
    copy(
        linePriceState = LinePriceState.Finalized
    )
}
