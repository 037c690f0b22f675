/*
 * Makes a reducer that wraps the given ride in Success and stores it as activeRide, copying all
 * other fields.
 */
package taxi.tap30.passenger.feature.ride

import app.state.Success
import taxi.tap30.passenger.domain.entity.Ride
import taxi.tap30.passenger.feature.ride.RideViewModel.RideViewModelStateModel

@Suppress("FunctionName")
fun SetRideState(ride: Ride): RideViewModelStateModel.() -> RideViewModelStateModel {
    return {
        copy(
            activeRide = Success(ride)
        )
    }
}
