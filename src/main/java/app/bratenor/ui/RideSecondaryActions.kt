/*
 * Holds three navigation actions that forward their arguments unchanged to the same-named
 * functions on RideSecondaryDirections; the private constructor leaves the companion object as the
 * only way to call them.
 */
package app.bratenor.ui

import androidx.navigation.NavDirections
import app.ride.navigation2.RideSecondaryDirections
import java.io.Serializable

class RideSecondaryActions private constructor() {
  companion object {
    fun openQuateVik(): NavDirections = RideSecondaryDirections.openQuateVik()

    fun openWebViewScreen(url: String): NavDirections =
        RideSecondaryDirections.openWebViewScreen(url)

    fun openCancellationRideReason(rideId: String, cancellationReasons: Serializable):
        NavDirections =
        RideSecondaryDirections.openCancellationRideReason(rideId, cancellationReasons)
  }
}
