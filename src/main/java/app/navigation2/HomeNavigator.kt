/*
 * Implements HomeNavigation by casting the given activity to MainActivity and calling its matching
 * method, so any other host activity makes the cast throw ClassCastException.
 */
package app.navigation2

import android.app.Activity
import app.passenger.ride.HomeNavigation
import taxi.tap30.passenger.MainActivity
import taxi.tap30.passenger.domain.entity.RideId

class HomeNavigator:HomeNavigation {
    override fun goToHome(activity: Activity) {
        (activity as MainActivity).goToHome(activity)
    }
    override fun openRate(
        activity: Activity,
        rideId: RideId
    ) {
        (activity as MainActivity).openRate(
            activity,
            rideId
        )
    }
}
