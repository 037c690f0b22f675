/*
 * Exposes navigation actions for the ride flow as companion functions. Each one forwards its
 * arguments unchanged, in the same order, to the same-named function on RideDirections and returns
 * the NavDirections it produces. No state is held and nothing is checked or transformed here, so
 * the meaning of each action and its arguments is set by RideDirections.
 */
package app.bratenor.ui

import androidx.navigation.NavDirections
import app.ride.navigation2.RideDirections
import java.io.Serializable
import taxi.tap30.passenger.domain.entity.Ride

/**
 * The private constructor prevents instances, so every function is reached through the companion
 * object.
 */
class RideNavigationActions private constructor() {
  companion object {
    /**
     * Takes the same five values, in the same order, as the BrateNorScreenArgs constructor.
     */
    fun actionOpenBrateNor(
      nearDriverCount: Int,
      urgent: Boolean,
      officialPrice: Boolean,
      cancelRideRequest: Boolean,
      ride: Ride
    ): NavDirections = RideDirections.actionOpenBrateNor(nearDriverCount, urgent,
        officialPrice, cancelRideRequest, ride)

    fun actionOpenInRideScreen(): NavDirections = RideDirections.actionOpenInRideScreen()

    fun actionOpenInRideScreenNew(): NavDirections = RideDirections.actionOpenInRideScreenNew()

    fun actionOpenInRideScreenRedesigned(): NavDirections =
        RideDirections.actionOpenInRideScreenRedesigned()

    /**
     * Both prices pass through as Long values with no range or ordering check.
     */
    fun openDorreVanPriceDialog(ridPrice: Long, estimatedPrice: Long): NavDirections =
        RideDirections.openDorreVanPriceDialog(ridPrice, estimatedPrice)

    fun actionOpenMenuScreen(): NavDirections = RideDirections.actionOpenMenuScreen()

    fun actionOpenRate(): NavDirections = RideDirections.actionOpenRate()

    fun actionOpenBlockFragment(): NavDirections = RideDirections.actionOpenBlockFragment()

    fun actionOpenHome(): NavDirections = RideDirections.actionOpenHome()

    fun actionOpenHomeNew(): NavDirections = RideDirections.actionOpenHomeNew()

    fun actionOpenSuperApp(): NavDirections = RideDirections.actionOpenSuperApp()

    /**
     * cancellationReasons is typed only as Serializable, so any serializable object is accepted
     * here; what it actually contains is not checked.
     */
    fun openCancellationRideReasonInfo(rideId: String,
        cancellationReasons: Serializable): NavDirections =
        RideDirections.openCancellationRideReasonInfo(rideId, cancellationReasons)

    fun openNewCancellationRideReasonInfo(rideId: String,
        cancellationReasons: Serializable): NavDirections =
        RideDirections.openNewCancellationRideReasonInfo(rideId, cancellationReasons)

    /**
     * Unlike the other cancellation actions, cancellationReasons may be null here and is forwarded
     * as null.
     */
    fun openCancelRideDialog(rideId: String, cancellationReasons: Serializable?): NavDirections =
        RideDirections.openCancelRideDialog(rideId, cancellationReasons)

    fun openCancelRideWarningDialog(
        rideId: String,
        title: String,
        text: String,
        cancellationReasons: Serializable
    ): NavDirections = RideDirections.openCancelRideWarningDialog(rideId, title, text,
        cancellationReasons)

    fun openCoreServiceLoadingScreen(): NavDirections =
        RideDirections.openCoreServiceLoadingScreen()
  }
}
