/*
 * Sends the chosen payer for one ride to updatePayerSelectionAPI, and any failure from that
 * suspending call reaches the caller unchanged.
 */
package app.delivery.contact

import passenger.api.RideApi2
import taxi.tap30.passenger.domain.entity.Payer
import taxi.tap30.passenger.domain.entity.RideId

class UpdatePayerUseCase(private val rideRepository: RideApi2) {

    suspend fun execute(rideId : RideId, payer: Payer) {
        rideRepository.updatePayerSelectionAPI(rideId, payer)

    }
}
