/*
 * Fetches ride receipt details from RideApi2 and, on the caching paths, stores them in
 * ReceiptDataStore.
 */
package ride.usecase

import receipt.ReceiptDataStore
import usecase.CoroutineUseCase
import passenger.api.RideApi2
import taxi.tap30.passenger.domain.entity.Ride
import taxi.tap30.passenger.domain.entity.RideId
import taxi.tap30.passenger.domain.entity.RideStatus

class GetRideReceipt(
    private val rideRepository: RideApi2,
    private val rideReceiptDataStore: ReceiptDataStore
) :
    CoroutineUseCase<Ride, Unit>() {
    /**
     * Failures are only printed, so callers never see an exception and the stored receipt is left
     * as it was.
     */
    suspend fun getFinishedRideReceipt(rideId: RideId) {
        runCatching {
            rideRepository.getRideReceiptDetail(rideId)
        }
            .onSuccess { rideReceiptDataStore.setReceipt(it) }
            .onFailure { it.printStackTrace() }
    }

    /**
     * Unlike the other fetch paths, this neither caches the result nor catches errors, so failures
     * reach the caller.
     */
    suspend fun getReceipt(rideId: RideId) = rideRepository.getRideReceiptDetail(rideId)

    suspend fun sendRideReceipt(rideId: RideId) {
        rideRepository.sendRideReceipt(rideId)
    }

    override suspend fun coroutine(args: Ride) {
        if (args.status != RideStatus.FINISHED) return
        runCatching {
            rideRepository.getRideReceiptDetail(args.id)
        }.onSuccess {
            rideReceiptDataStore.setReceipt(it)
        }.onFailure {
            it.printStackTrace()
        }
    }
}
