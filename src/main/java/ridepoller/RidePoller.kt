package ridepoller

import app.base.LifecycleController
import app.flow.CoroutineDispatcherProvider
import passenger.api.RideApi2
import taxi.tap30.passenger.domain.entity.RidePollingStatus

/**
 * Marks the ride as polled while the ride polling service runs: the stored polling status that
 * [RideApi2.ridePollingStatus] publishes is POLLING from start and NOT_POLLING after stop.
 */
class RidePoller(
    private val rideRepository: RideApi2,
    coroutineDispatcherProvider: CoroutineDispatcherProvider
) : LifecycleController(coroutineDispatcherProvider) {

    override fun onStart() {
        rideRepository.setLastRidePollingStatus(RidePollingStatus.POLLING)
    }

    override fun onStop() {
        rideRepository.setLastRidePollingStatus(RidePollingStatus.NOT_POLLING)
    }
}
