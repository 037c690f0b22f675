/*
 * Counts distinct rides for the safety tutorial and reports Full until more than five are counted,
 * then Small.
 */
package ride.usecase

import app.network.error.intPref
import app.network.error.stringPref
import taxi.tap30.passenger.domain.entity.Ride

class RideSafetyPreferences {
    enum class SafetyLevel { Full, Small }

    private var rideCountForShowTutorial: Int by intPref("show_safety", 0)

    private var lastSafetyRideId: String? by stringPref("RIDE_ID_FOR_SAFETY_v2")

    val safetyStatus: SafetyLevel
        get() = if (rideCountForShowTutorial > 5) SafetyLevel.Small else SafetyLevel.Full

    fun updateSafetyCount(ride: Ride) {
        // Matching the stored last ride id keeps repeat calls for one ride from raising the count.
        if (lastSafetyRideId != ride.id.id) {
            lastSafetyRideId = ride.id.id
            rideCountForShowTutorial++
        }
    }

}
