package taxi.tap30.passenger.feature.ride

import kotlinx.coroutines.CoroutineScope

@Suppress("FunctionName")
fun RideViewModel.TutorialFulfillContinuation(rideId: String): suspend CoroutineScope.() -> Unit {
    return {
        // Any failure is only printed, so the launching coroutine never fails from this call.
        try {
            hintsDataStore.markTutorialAsFulfilled(rideId)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }
}
