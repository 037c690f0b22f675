package app.safety2

import taxi.tap30.passenger.domain.entity.Coordinates

/**
 * The ride's safety (SOS) status as the ride map takes it: while a report is in progress the map
 * marks the last sent location and its address.
 */
class SafetyStatusViewModel {
    sealed class SafetyStatus {
        data class InProgress(val address: String, val lastLocation: Coordinates?) : SafetyStatus()
    }
}
