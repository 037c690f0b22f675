package ride.usecase

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import passenger.api.RideApi2
import taxi.tap30.passenger.domain.entity.InRideOptionsPricePreview
import taxi.tap30.passenger.domain.entity.Place
import taxi.tap30.passenger.domain.entity.RideId

/**
 * The in-ride options price preview: each refresh asks the server for the price of the edited
 * destinations, return and waiting time, and its result is handed to the collectors of
 * [previewedPriceResult].
 */
class RideStatusStore(
    private val rideRepository: RideApi2
) {
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    // The latest result is replayed, so a collector that subscribes after a refresh still gets it.
    private val results = MutableSharedFlow<Result<InRideOptionsPricePreview>>(1, 0, BufferOverflow.DROP_OLDEST)

    fun refreshPreviewPrice(rideId: RideId, destinations: List<Place>, hasReturn: Boolean, waitingTime: Int) {
        scope.launch {
            results.emit(runCatching { rideRepository.getInRideOptionsPricePreview(rideId, destinations, hasReturn, waitingTime) })
        }
    }

    fun previewedPriceResult(): Flow<Result<InRideOptionsPricePreview>> = results
}
