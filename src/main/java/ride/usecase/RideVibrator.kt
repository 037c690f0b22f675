package ride.usecase

import android.content.Context
import app.network.error.nonNullStringPref
import app.network.error.stringPref
import app.util2.vibrateByPattern
import taxi.tap30.passenger.domain.entity.Ride

class RideVibrator(private val context: Context) {

    fun vibrate(ride: Ride) {
        var lastRideVibrateId by stringPref("LAST_RIDE_VIBRATE_ID_v2")
        var lastRideVibrateStatus by nonNullStringPref("LAST_RIDE_VIBRATE_STATUS", "")
        // Vibrates when either the ride id or the status name differs from the stored ones.
        // Both values are kept in preferences.
        if (ride.id.id != lastRideVibrateId || ride.status.name != lastRideVibrateStatus) {
            lastRideVibrateId = ride.id.id
            lastRideVibrateStatus = ride.status.name
            context.vibrateByPattern(longArrayOf(0, 200, 200, 200))
        }
    }
}
