/*
 * Loads one ride's detail from the repository and converts it to a domain object. The service
 * title comes from the config's category that matches the ride's service key.
 */
package ridehistory2

import app.ride.preview.TorvaVexConfigDataStore
import taxi.tap30.passenger.domain.entity.RideHistoryDetail

class GetRideHistoryDetailsUseCase(
    private val rideHistoryRepository: RideHistoryRepository,
    private val torvaVexConfigDataStore: TorvaVexConfigDataStore,
) {

    suspend fun execute(rideId: String): RideHistoryDetail {
        val rideDetailDto = rideHistoryRepository.getRideHistoryDetail(rideId)
        // Throws if the config is null or has no category for the ride's service key. This is only
        // checked after the repository call has already run.
        val ridePriceEstimateConfig = torvaVexConfigDataStore.getConfig()!!

        return rideDetailDto.toRideHistoryDetail(
            serviceTitle = ridePriceEstimateConfig.serviceCategories[rideDetailDto.serviceKey]!!.title,
        )
    }
}
