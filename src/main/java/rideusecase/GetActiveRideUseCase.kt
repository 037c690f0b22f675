/*
 * Is built on a ride store passed in at construction.
 */
package rideusecase

class GetActiveRideUseCase(
    private val rideStore: RideStore
)
