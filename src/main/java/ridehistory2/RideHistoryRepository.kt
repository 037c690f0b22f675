/*
 * Loads the passenger's ride history one page at a time, and the detail of a single ride by its
 * id.
 */
package ridehistory2

import taxi.tap30.api.RideHistoryDetailDto
import taxi.tap30.passenger.domain.entity.RideHistory

interface RideHistoryRepository {
    suspend fun getRideHistory(size: Int, page: Int, gateway: String?): List<RideHistory>

    suspend fun getRideHistoryDetail(rideId: String): RideHistoryDetailDto
}
