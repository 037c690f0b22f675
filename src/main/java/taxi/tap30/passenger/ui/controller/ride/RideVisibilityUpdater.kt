/*
 * Sets the visibility of the two cancel-ride layouts in the driver info binding for each ride it
 * receives. The safety status is fixed at construction, so a changed safety status takes effect
 * only through a new updater. Both layouts always get the same visibility.
 */
package taxi.tap30.passenger.ui.controller.ride

import app.safety2.SafetyScreenViewModel
import app.util2.setVisible
import taxi.tap30.passenger.domain.entity.Ride
import taxi.tap30.passenger.domain.entity.RideStatus

class RideVisibilityUpdater(
    private val safetyStatus: SafetyScreenViewModel.SafetyStatus,
    private val screen: InRideLegacyScreen
) : (Ride) -> Unit {
    override fun invoke(it: Ride) {
        // Branches are checked in order, so an in-progress safety status hides the layouts even
        // when a driver is assigned.
        when {
            safetyStatus is SafetyScreenViewModel.SafetyStatus.InProgressStatus -> {
                screen.driverInfoBinding.driverInfoCancelRideLayout.setVisible(false)
                screen.driverInfoBinding.newDriverInfoCancelRideLayout.setVisible(false)
            }
            // Example: with a driver and status DRIVER_ARRIVED both layouts are shown; with a
            // driver and any other status both are hidden.
            it.driver != null -> {
                screen.driverInfoBinding.driverInfoCancelRideLayout.setVisible(
                    listOf(
                        RideStatus.DRIVER_ASSIGNED,
                        RideStatus.DRIVER_ARRIVED
                    ).contains(it.status)
                )
                screen.driverInfoBinding.newDriverInfoCancelRideLayout.setVisible(
                    listOf(
                        RideStatus.DRIVER_ASSIGNED,
                        RideStatus.DRIVER_ARRIVED
                    ).contains(it.status)
                )
            }
            else -> {
                screen.driverInfoBinding.driverInfoCancelRideLayout.setVisible(false)
                screen.driverInfoBinding.newDriverInfoCancelRideLayout.setVisible(false)
            }
        }
    }
}
