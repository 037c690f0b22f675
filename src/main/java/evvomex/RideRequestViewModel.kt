package evvomex

import app.flow.CoroutineDispatcherProvider
import app.fenbenix.InitialStateViewModel
import app.pririmex.toTokenizeRideRequest
import app.ride.CreateRideRequest
import app.state.Loading
import app.state.Fail
import app.state.IdleState
import app.state.Resource
import app.state.Success
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import taxi.tap30.passenger.domain.entity.Ride

/**
 * Requests a suggested ride as it is, from the direct-ride-request screen: Loading while the
 * request runs, then the ride (kept in [rideHolder]) or the failure.
 */
class RideRequestViewModel(
    private val createRideRequest: CreateRideRequest,
    private val rideHolder: RideHolder,
    private val missingRideInfoError: String,
    coroutineDispatcherProvider: CoroutineDispatcherProvider,
) : InitialStateViewModel<Resource<Ride>>(IdleState, coroutineDispatcherProvider) {

    fun directRideRequested(evvoMex: EvvoMex) {
        // A suggestion without a price cannot be requested as is.
        val request = evvoMex.toTokenizeRideRequest()
        if (request == null) {
            applyState { Fail(IllegalStateException(missingRideInfoError)) }
            return
        }
        applyState { Loading }
        launch {
            runCatching { withContext(ioDispatcher()) { createRideRequest.requestRide(request) } }
                .onSuccess { ride ->
                    rideHolder.setRide(ride)
                    applyState { Success(ride) }
                }
                .onFailure { error -> applyState { Fail(error) } }
        }
    }
}
