package app.navigation2

import android.app.Activity
import app.passenger.ride.BrateNorNavigator
import taxi.tap30.BrateNorEvent
import taxi.tap30.passenger.domain.entity.Ride
import taxi.tap30.passenger.domain.util.deeplink.DeepLinkDefinition

/**
 * Each call is forwarded to the activity itself, which must implement BrateNorNavigator; any
 * other activity makes the cast throw ClassCastException.
 */
class RideFindingNavigator : BrateNorNavigator{
    override fun findingToRideRequest(
        activity: Activity,
        deepLinkDefinition: DeepLinkDefinition?
    ) {
        (activity as BrateNorNavigator).findingToRideRequest(
            activity,
            deepLinkDefinition
        )
    }

    override fun openBrateNor(
        activity: Activity,
        ride: Ride,
        requestCount: Int,
        event: BrateNorEvent
    ) {
        (activity as BrateNorNavigator).openBrateNor(
            activity,
            ride,
            requestCount,
            event
        )
    }
}
