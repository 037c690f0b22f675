/*
 * Takes a ride store as its only constructor value.
 */
package rideusecase

class GetRideDestinationsUseCase(
    private val rideStore: RideStore
)
