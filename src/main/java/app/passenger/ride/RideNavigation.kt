package app.passenger.ride

import android.app.Activity
import taxi.tap30.passenger.domain.util.deeplink.DeepLinkDefinition

/** Ride screens the host activity opens. */
interface RideNavigation {
    fun openRide(activity: Activity)

    fun rideToRideRequest(activity: Activity, deepLinkDefinition: DeepLinkDefinition?)
}
