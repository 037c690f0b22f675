package ride

import passenger.api.RideApi2

class AnonymousCallTutorialGate(
    private val rideRepository: RideApi2
) {

    // The tutorial is shown at most three times.
    fun execute(): Boolean {
        if (rideRepository.anonymousCallTutorialShowCount < 3) {
            // The counter rises only on a true result, never past the limit.
            rideRepository.increaseAnonymousCallTutorialCounter()

            return true
        }

        return false
    }
}
