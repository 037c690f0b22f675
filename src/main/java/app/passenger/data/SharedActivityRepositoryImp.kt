/*
 * Remembers the last location that the location API flagged as a favorite candidate.
 * isFavoriteCandidate sets it and getHasFavoriteCandidate reads it.
 */
package app.passenger.data

import passenger.api.FavoriteCandidateStore
import taxi.tap30.api.LocationApi
import taxi.tap30.passenger.domain.entity.Coordinates

class SharedActivityRepositoryImp(
        private val locationApi: LocationApi
) : FavoriteCandidateStore {

    private var favoriteCandidate: Coordinates? = null

    override fun getHasFavoriteCandidate(): Coordinates? = favoriteCandidate

    override fun setHasFavoriteCandidate(coordinates: Coordinates?) {
        favoriteCandidate = coordinates
    }

    /**
     * Both TorveVik methods delegate to the interface's DefaultImpls, so their behavior is defined
     * in FavoriteCandidateStore.
     */
    override fun clearTorveVik() = FavoriteCandidateStore.DefaultImpls.clearTorveVik(this)

    override fun hasTorveVik(): Coordinates? = FavoriteCandidateStore.DefaultImpls.hasTorveVik(this)

    /**
     * Stores the location when the API flags it and stores null otherwise, so each call overwrites
     * the previous result.
     */
    override suspend fun isFavoriteCandidate(location: Coordinates) {
        locationApi
                .isFavoriteCandidate(location.latitude, location.longitude)
                .apply {
                    favoriteCandidate = if (data.isFavoriteCandidate) location else null
                }
    }
}
