/*
 * Implements PeykFavoriteRepository by forwarding each call to PeykFavoriteApi, converting domain
 * PeykSmartLocation values to request DTOs and responses back through the imported mappers.
 */
package favorite3

import app.resources6.mapToPeykFav
import app.resources6.mapToPeykSmartLocationRequestDto
import taxi.tap30.PeykSmartLocation

class RemotePeykFavoriteRepository(private val  peykFavoriteApi: PeykFavoriteApi):PeykFavoriteRepository {

    override suspend fun addPeykFavorite(favLocation: PeykSmartLocation): PeykSmartLocation {
        val response = peykFavoriteApi.addPeykFavorite(
            mapToPeykSmartLocationRequestDto(
                favLocation
            )
        )
        // Rebuilds the location from the caller's own fields and takes only the new
        // smartLocationId from the response.
        return PeykSmartLocation(
            response.data.smartLocationId,
            favLocation.title,favLocation.place,favLocation.iconId,
            favLocation.fullName,favLocation.houseNumber,
            favLocation.houseUnit,
            favLocation.phoneNumber
        )

    }

    override suspend fun editPeykFavorite(location: PeykSmartLocation) {
        // The id goes as a separate argument, apart from the mapped request body.
        peykFavoriteApi.editPeykFavorite(location.id, mapToPeykSmartLocationRequestDto(location))
    }

    override suspend fun getPeykFavorites(): List<PeykSmartLocation> {
        // Each returned smart location is mapped individually, keeping the server's order.
        return peykFavoriteApi.getPeykFavorites().data.smartLocations.map { mapToPeykFav(it) }
    }

    override suspend fun removePeykFavorite(id: Int) {
       peykFavoriteApi.removePeykFavorite(id)
    }
}
