/*
 * Implements RideNavigation by forwarding each call to the activity itself, which must also
 * implement RideNavigation; any other activity makes the cast throw ClassCastException.
 */
package app.navigation2

import android.app.Activity
import app.passenger.ride.RideNavigation
import taxi.tap30.passenger.domain.util.deeplink.DeepLinkDefinition

class RideNavigator : RideNavigation {
    override fun openRide(activity: Activity) {
        (activity as RideNavigation).openRide(activity)
    }

    override fun rideToRideRequest(
        activity: Activity,
        deepLinkDefinition: DeepLinkDefinition?
    ) {
        (activity as RideNavigation).rideToRideRequest(activity, deepLinkDefinition)
    }

}
