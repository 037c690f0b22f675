package ride.usecase

import passenger.api.RideApi2 as RideRepository
import ridestate.UseCase
import taxi.tap30.passenger.domain.entity.RideId
import taxi.tap30.passenger.domain.entity.RideStatusV22

class GetRideStatusV22(
    val rideRepository: RideRepository,
) : UseCase<RideStatusV22, String> {
    override suspend fun execute(param: String): RideStatusV22 {
        // The raw string parameter is wrapped in a RideId before the repository lookup.
        return rideRepository.getRideV22(RideId(param))
    }
}
