package riderequest

import taxi.tap30.passenger.domain.entity.TokenizedRequestRideRequestDto

/**
 * The ride request the passenger made last, null when there is none.
 */
interface GetActiveRideRequestUseCase {
    fun getActiveRideRequest(): TokenizedRequestRideRequestDto?
}
