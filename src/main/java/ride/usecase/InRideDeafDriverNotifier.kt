/*
 * Shows or dismisses the deaf-driver notification for rides, and tracks whether the in-ride
 * message was shown. Two string preferences each hold the last ride id handled, so the
 * notification and the message appear once per ride id. execute shows the notification while the
 * driver is hearing impaired and the ride is assigned, arrived or on board, and dismisses it in
 * every other case.
 */
package ride.usecase

import app.network.error.stringPref
import taxi.tap30.passenger.domain.entity.Ride
import taxi.tap30.passenger.domain.entity.RideId
import taxi.tap30.passenger.domain.entity.RideStatus

class InRideDeafDriverNotifier(private val driverDeafnessNotification: DeafnessNotifier) {

    private var latestDeafnessRideIdNotification by stringPref("IN_RIDE_DEAF_DRIVER_NOTIFICATION_v2", "")
    private var latestDeafnessRideIdInRideMessage by stringPref("IN_RIDE_DEAF_DRIVER_INTRO_v2", "")

    fun execute(ride: Ride) {
        if (ride.isHearingImpairedDriverActive()) {
            // The stored id check stops repeated execute calls for the same ride from showing it
            // again, and dismiss does not clear that id.
            if (latestDeafnessRideIdNotification != ride.id.id) {
                driverDeafnessNotification.show(ride.chatConfig.enabled)
                latestDeafnessRideIdNotification = ride.id.id
            }
        } else {
            driverDeafnessNotification.dismiss()
        }
    }

    private fun Ride.isHearingImpairedDriverActive(): Boolean {
        return when {
            driver?.profile?.hearingImpaired != true -> false
            else -> {
                when (status) {
                    RideStatus.DRIVER_ASSIGNED,
                    RideStatus.DRIVER_ARRIVED,
                    RideStatus.ON_BOARD,
                        -> true

                    RideStatus.FINISHED,
                    RideStatus.DRIVER_NOT_FOUND,
                    RideStatus.FINDING_DRIVER,
                    RideStatus.CANCELED,
                        -> false
                }
            }
        }
    }

    fun rideCancelled(rideId: RideId) {
        driverDeafnessNotification.dismiss()
    }

    fun shouldShowInRideNotification(ride: Ride): Boolean {
        return latestDeafnessRideIdInRideMessage != ride.id.id &&
                ride.isHearingImpairedDriverActive()
    }

    fun shownInRideNotification(rideId: String) {
        latestDeafnessRideIdInRideMessage = rideId
    }
}
