/*
 * Returns the active ride request by passing straight through to the repository, including a null
 * result when it gives none.
 */
package ride.usecase

import app.di.RideRequestRepository
import riderequest.GetActiveRideRequestUseCase
import taxi.tap30.passenger.domain.entity.TokenizedRequestRideRequestDto

class ActiveRideRequestAdapter(
    private val rideRequestRepository: RideRequestRepository,
) : GetActiveRideRequestUseCase {

    override fun getActiveRideRequest(): TokenizedRequestRideRequestDto? {
        return rideRequestRepository.getActiveRideRequest()
    }
}
