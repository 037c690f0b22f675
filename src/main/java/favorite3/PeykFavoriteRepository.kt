package favorite3

import taxi.tap30.PeykSmartLocation

/** The delivery (peyk) favourites kept on the server. */
interface PeykFavoriteRepository {
    suspend fun addPeykFavorite(favLocation: PeykSmartLocation): PeykSmartLocation

    suspend fun editPeykFavorite(location: PeykSmartLocation)

    suspend fun getPeykFavorites(): List<PeykSmartLocation>

    suspend fun removePeykFavorite(id: Int)
}
