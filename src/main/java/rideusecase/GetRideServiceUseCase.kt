/*
 * Is built on a ride store and the ride config use case.
 */
package rideusecase

class GetRideServiceUseCase(
    private val rideStore: RideStore,
    private val getRideConfigUseCase: GetRideConfigUseCase
)
