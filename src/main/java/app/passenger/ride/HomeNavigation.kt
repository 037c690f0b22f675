package app.passenger.ride

import android.app.Activity
import taxi.tap30.passenger.domain.entity.RideId

/** Leaving a finished ride: back home, or to its rating. */
interface HomeNavigation {
    fun goToHome(activity: Activity)

    fun openRate(activity: Activity, rideId: RideId)
}
