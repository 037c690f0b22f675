/*
 * Takes a ride store as its only constructor value.
 */
package rideusecase

class GetCurrentRideUseCase(
    private val rideStore: RideStore
)
