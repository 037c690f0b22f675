package ridehistory2

import datastore.RidePreviewConfigDataStore
import taxi.tap30.passenger.domain.entity.RideHistoryDetail

class GetRideHistoryDetails(
    private val rideHistoryRepository: RideHistoryRepository,
    private val torvaVexConfigDataStore: RidePreviewConfigDataStore,
) {

    suspend fun execute(rideId: String): RideHistoryDetail {
        val rideDetailDto = rideHistoryRepository.getRideHistoryDetail(rideId)
        // Both the stored config and a category for the ride's service key must exist; either
        // missing throws.
        val ridePriceEstimateConfig = torvaVexConfigDataStore.getConfig()!!

        return rideDetailDto.toRideHistoryDetail(
            rideServiceCategory = ridePriceEstimateConfig.serviceCategories[rideDetailDto.serviceKey]!!.title,
        )
    }
}
