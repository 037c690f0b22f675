/*
 * Implements RideHistoryRepository over RideApi by unwrapping each response's data. History pages
 * are mapped to RideHistory entries, while the detail is returned as the raw DTO for the caller to
 * convert.
 */
package ridehistory2

import taxi.tap30.api.RideApi
import taxi.tap30.api.RideHistoryDetailDto
import taxi.tap30.passenger.domain.entity.RideHistory

class RemoteRideHistoryRepository(
    private val api: RideApi,
) : RideHistoryRepository {
    override suspend fun getRideHistory(size: Int, page: Int, gateway: String?): List<RideHistory> {
        return api.getRideHistory(
            size = size,
            page = page,
            gateway = gateway,
        ).data.rides.map { it.toRideHistory() }
    }

    override suspend fun getRideHistoryDetail(rideId: String): RideHistoryDetailDto {
        return api.getRideHistoryDetail(rideId).data.ride
    }
}
