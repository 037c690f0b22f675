package ride

import app.store.ConfigStore

import passenger.api.RideApi2

class RideRatingGate(
    private val rideRepository: RideApi2,
    private val rideRatingInfoDataStore: ConfigStore
) {

    fun execute(rating: Int?): Boolean {
        // When rating is disabled, stored ratings stay untouched and no prompt is given.
        if (!rideRepository.getAppRatingStatus()) {
            return false
        }

        val (ratingList, ratingInfo) = rideRepository.getRideRateList() to rideRatingInfoDataStore.get().blockingGet()!!

        // A low rating resets the collected ratings; once enough ratings are collected they are reset and true is returned.
        return when {
            // A null rating or threshold throws here.
            rating!! < ratingInfo.second!! -> {
                rideRepository.clearRideRatingList()
                false
            }
            // Counts the incoming rating: with a target of 3 and 2 stored, this falls to else.
            ratingList.size + 1 < ratingInfo.first!! -> {
                rideRepository.addRideRate(rating).blockingAwait()
                false
            }
            else -> {
                rideRepository.clearRideRatingList()
                true
            }
        }
    }
}
