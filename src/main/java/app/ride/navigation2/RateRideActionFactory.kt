package app.ride.navigation2

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

/** The rating screens' navigation actions, with the arguments their destinations read. */
object RateRideActionFactory {
    private class Directions(override val actionId: Int, override val arguments: Bundle) : NavDirections

    fun actionAppStoreRating(): NavDirections = ActionOnlyNavDirections(ResourceIds.action_app_store_rating)

    fun actionRateRide(rate: Int, rideId: String): NavDirections =
        Directions(ResourceIds.action_rate_ride, Bundle().apply {
            putInt("rate", rate)
            putString("rideId", rideId)
        })

    fun actionSafetyWithShareDialog(mobileNo: String?): NavDirections =
        Directions(ResourceIds.action_safety_with_share_dialog, Bundle().apply { putString("fromWhere", mobileNo) })
}
