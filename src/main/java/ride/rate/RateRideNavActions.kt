/*
 * Exposes the rate-ride screen's navigation actions as static factories that delegate unchanged to
 * RateRideActionFactory.
 */
package ride.rate

import androidx.navigation.NavDirections
import app.ride.navigation2.RateRideActionFactory

class RateRideNavActions {
    companion object {
        fun actionAppStoreRating(): NavDirections = RateRideActionFactory.actionAppStoreRating()

        fun actionRateRide(rate: Int, rideId: String): NavDirections = RateRideActionFactory.actionRateRide(rate, rideId)

        fun actionSafetyWithShareDialog(mobileNo: String?): NavDirections = RateRideActionFactory.actionSafetyWithShareDialog(mobileNo)
    }
}
