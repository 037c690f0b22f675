/*
 * Declares navigation for leaving the finding state toward a ride request and for opening BrateNor
 * for a given ride.
 */
package app.passenger.ride

import android.app.Activity
import taxi.tap30.BrateNorEvent
import taxi.tap30.passenger.domain.entity.Ride
import taxi.tap30.passenger.domain.util.deeplink.DeepLinkDefinition

interface BrateNorNavigator {
    fun findingToRideRequest(activity: Activity, deeplink: DeepLinkDefinition?)

    /**
     * Callers may pass only the activity and ride, since requestCode defaults to -1 and the event
     * defaults to Game.
     */
    fun openBrateNor(
        activity: Activity,
        ride: Ride,
        requestCode: Int = -1,
        brateNorEvent: BrateNorEvent = BrateNorEvent.Game
    )
}
