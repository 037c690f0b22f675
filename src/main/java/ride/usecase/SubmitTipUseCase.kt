package ride.usecase

import kotlinx.coroutines.delay
import taxi.tap30.passenger.domain.entity.RideId
import taxi.tap30.passenger.domain.entity.SubmitTip
import taxi.tap30.passenger.feature.ride.SubmittedTipResponse
import app.ride.tip.TipRepository
import tip.TipDataStore

class SubmitTipUseCase(
    private val tipRepository: TipRepository,
    private val tipDataStore: TipDataStore,
    private val getRideStatus: GetRideStatusV22UseCase,
) {
    /**
     * If submitTip throws, nothing is stored locally and the exception reaches the caller.
     */
    suspend fun execute(
        tipAmount: Int?,
        rideId: RideId,
        shouldGetRideStatus: Boolean = true,
    ): SubmittedTipResponse {
        // Submit the tip to the API
        val tipResponse = tipRepository.submitTip(
            SubmitTip(
                tipAmount,
                rideId,
            )
        )

        // Add a small delay
        delay(250)

        // Without a refresh, the tip is stored at once; otherwise a refresh is attempted first and
        // the tip is stored either way.
        if (!shouldGetRideStatus) {
            tipDataStore.updateRideTip(rideId, tipResponse.tip)
            return tipResponse
        }

        // Refresh the ride status; any failure here is ignored
        runCatching {
            // Failures are swallowed, so a status error never blocks the local tip update or the
            // returned response.
            getRideStatus.coroutine(Unit)
        }

        // Update local data store
        tipDataStore.updateRideTip(rideId, tipResponse.tip)

        return tipResponse
    }
}
