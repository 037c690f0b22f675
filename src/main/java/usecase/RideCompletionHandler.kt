package usecase

import app.ride.schedule.RideScheduler
import taxi.tap30.passenger.domain.entity.Ride

/** Ends the ride's status polling job once the ride has ended (finished, cancelled or no driver found). */
class RideCompletionHandler(private val ridePollingJobScheduler: RideScheduler) {
    fun execute(ride: Ride) {
        ridePollingJobScheduler.cancel()
    }
}
