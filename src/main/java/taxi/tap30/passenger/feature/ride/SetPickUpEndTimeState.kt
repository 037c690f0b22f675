/*
 * Makes a reducer that stores the ride's pick-up deadline in pickUpEndTime as a Success, wrapped
 * as TimeEpoch and passed through syncServerTimeWithDevice.
 */
package taxi.tap30.passenger.feature.ride

import app.state.Success
import taxi.tap30.passenger.domain.entity.Ride
import taxi.tap30.passenger.domain.entity.TimeEpoch
import taxi.tap30.passenger.feature.ride.RideViewModel.RideViewModelStateModel
import app.api.errors.syncServerTimeWithDevice

@Suppress("FunctionName")
fun SetPickUpEndTimeState(it: Ride): RideViewModelStateModel.() -> RideViewModelStateModel {
    return {
        // Throws NullPointerException when the ride has no pickUpEndTime, so callers must pass a
        // ride where it is set.
        val pickUpEndTime = it.pickUpEndTime!!
        // The server-side deadline is shifted to the device clock
        copy(
            pickUpEndTime = Success(syncServerTimeWithDevice(TimeEpoch(pickUpEndTime)))
        )
    }
}
