/*
 * Shows or hides the two cancel-ride layouts of the driver info binding. It decides from the
 * safety status fixed at construction and from the ride passed on each call. Both layouts always
 * get the same visibility, so any new rule has to be applied to both of them.
 */
package taxi.tap30.passenger.ui.controller.ride

import app.safety2.SafetyScreenViewModel
import taxi.tap30.passenger.domain.entity.Ride
import taxi.tap30.passenger.domain.entity.RideStatus
import app.util2.setVisible

class CancelRideVisibilityUpdater(
    private val status: SafetyScreenViewModel.SafetyStatus,
    private val screen: InRideRedesignScreen
) : (Ride) -> Unit {
    override fun invoke(ride: Ride) {
        // An in-progress safety status hides cancelling whatever the ride's driver or status is.
        when (status) {
            is SafetyScreenViewModel.SafetyStatus.InProgressStatus -> {
                screen.driverInfoBinding.driverInfoCancelRideLayout.apply {
                    setVisible(false)
                }
                screen.driverInfoBinding.newDriverInfoCancelRideLayout.apply {
                    setVisible(false)
                }
            }
            else -> {
                // With no driver assigned, both layouts are hidden, even when the ride status
                // would allow cancelling.
                if (ride.driver == null) {
                    screen.driverInfoBinding.driverInfoCancelRideLayout.apply {
                        setVisible(false)
                    }
                    screen.driverInfoBinding.newDriverInfoCancelRideLayout.apply {
                        setVisible(false)
                    }
                } else {
                    // With a driver, cancelling is shown only while the status is DRIVER_ASSIGNED
                    // or DRIVER_ARRIVED. Any other status, such as a later ride stage, hides both
                    // layouts.
                    screen.driverInfoBinding.driverInfoCancelRideLayout.apply {
                        setVisible(
                            listOf(
                                RideStatus.DRIVER_ASSIGNED,
                                RideStatus.DRIVER_ARRIVED
                            ).contains(ride.status)
                        )
                    }
                    screen.driverInfoBinding.newDriverInfoCancelRideLayout.apply {
                        setVisible(
                            listOf(
                                RideStatus.DRIVER_ASSIGNED,
                                RideStatus.DRIVER_ARRIVED
                            ).contains(ride.status)
                        )
                    }
                }
            }
        }
    }

}
