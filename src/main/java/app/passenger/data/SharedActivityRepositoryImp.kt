package app.passenger.data

import passenger.api.FavoriteCandidateStore
import taxi.tap30.api.LocationApi
import taxi.tap30.passenger.domain.entity.Coordinates

class SharedActivityRepositoryImp(
        private val locationApi: LocationApi
) : FavoriteCandidateStore {

    override var hasFavoriteCandidate: Coordinates? = null

    override suspend fun isFavoriteCandidate(location: Coordinates) {
        locationApi
                .isFavoriteCandidate(location.latitude, location.longitude)
                .apply {
                    // Each check overwrites the previous result, and a non-candidate answer clears
                    // it to null, so only the latest candidate location is kept.
                    hasFavoriteCandidate = if (data.isFavoriteCandidate) location else null
                }
    }
}
