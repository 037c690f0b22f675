/*
 * Is built on a ride store passed in at construction.
 */
package rideusecase

class GetRideOptionsUseCase(
    private val rideStore: RideStore
)
