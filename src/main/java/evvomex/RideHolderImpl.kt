/*
 * Keeps the current ride in a single event holder. getRide returns it as read-only LiveData, and
 * setRide updates it by assigning its value.
 */
package evvomex

import androidx.lifecycle.LiveData
import sms.SingleLiveEvent
import taxi.tap30.passenger.domain.entity.Ride

class RideHolderImpl : RideHolder {

    private val rideData = SingleLiveEvent<Ride>()

    override fun getRide(): LiveData<Ride> {
        return rideData
    }

    override fun setRide(ride: Ride) {
        rideData.value = ride
    }
}
