/*
 * Provides navigation actions for the NPS rating flow. Three of them delegate unchanged to
 * RateRideActionFactory.
 */
package ride.rate

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.ride.navigation2.RateRideActionFactory
import app.ride.navigation2.ResourceIds

class RateRideNpsNavActions {

    companion object {
        fun actionAppStoreRating(): NavDirections = RateRideActionFactory.actionAppStoreRating()

        /**
         * Built here with no arguments; only the action id from ResourceIds is carried.
         */
        fun actionOpenNpsExtraQuetion(): NavDirections = ActionOnlyNavDirections(ResourceIds.actionOpenNpsExtraQuetion)

        fun actionRateRide(rate: Int, rideId: String): NavDirections = RateRideActionFactory.actionRateRide(rate, rideId)

        fun actionSafetyWithShareDialog(mobileNo: String?): NavDirections = RateRideActionFactory.actionSafetyWithShareDialog(mobileNo)
    }
}
