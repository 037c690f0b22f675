package evvomex

import androidx.lifecycle.LiveData
import taxi.tap30.passenger.domain.entity.Ride

/** The ride requested straight from the smart preview, for the screens that follow it. */
interface RideHolder {
    fun getRide(): LiveData<Ride>

    fun setRide(ride: Ride)
}
