/*
 * Maps favorite-location operations onto FavoriteApi calls. Adding sends a request DTO and
 * rebuilds the SmartLocation locally with the server-assigned id. Listing fetches all smart
 * locations and keeps only FAVORITE ones. Removing and updating forward the id straight to the
 * API. No state is kept, so userLoggedOut has nothing to clear.
 */
package app.passenger.data

import app.driver.RequestMapper
import app.driver.mapToSmartLocation
import passenger.api.FavoriteLocationApi
import taxi.tap30.SmartLocation
import taxi.tap30.SmartLocationType
import taxi.tap30.UpdateSmartLocation
import taxi.tap30.api.FavoriteApi
import taxi.tap30.api.UpdateSmartLocationRequestDto

class FavoriteLocationRepositoryImpl(
    private val favoriteApi: FavoriteApi
) : FavoriteLocationApi {

    override fun userLoggedOut() {}

    override suspend fun addFavoriteLocation(smartLocation: SmartLocation): SmartLocation {
        val requestDto = RequestMapper.mapToSmartLocationRequestDto(smartLocation)
        // Only the new id is read from the response; every other field is copied from the input
        // location.
        val responseDto = favoriteApi.addFavorite(requestDto).data.id
        return SmartLocation(
            id = responseDto,
            place = smartLocation.place,
            title = smartLocation.title,
            type = smartLocation.type,
            iconId = smartLocation.iconId
        )
    }


    override suspend fun getFavoriteLocations(): List<SmartLocation> {
        return favoriteApi.getSmartLocations().data.smartLocations
            .map { smartLocationDto ->
                mapToSmartLocation(smartLocationDto)
            }.filter { smartLocation ->
                smartLocation.type == SmartLocationType.FAVORITE
            }
    }

    override suspend fun removeFavoriteLocation(id: Int) {
        favoriteApi.removeFavorite(id)
    }

    override suspend fun updateFavorite(favoriteLocation: UpdateSmartLocation) {
        // The Int id is converted to a String for this call, while removeFavorite takes it as an
        // Int.
        favoriteApi.updateFavorite(favoriteLocation.id.toString(), UpdateSmartLocationRequestDto(favoriteLocation))
    }

}
