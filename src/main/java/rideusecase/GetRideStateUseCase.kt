/*
 * Takes a ride store as its only constructor value.
 */
package rideusecase

class GetRideStateUseCase(
    private val rideStore: RideStore
)
