/*
 * Saves a favourite remotely, then adds the server's answer to the local list kept in store and
 * cache.
 */
package favorite.regular

import passenger.api.FavoriteLocationApi
import datastore.FavoritesSource
import taxi.tap30.SmartLocation

class AddRegularFavorite(
    private val favoriteLocationRepository: FavoriteLocationApi,
    private val updateFavorites: UpdateFavorites,
    private val favoriteDataStore: FavoritesSource,
) : AddFavorite {

    override suspend fun execute(location: SmartLocation): SmartLocation {
        val updatedFavorite = favoriteLocationRepository.addFavoriteLocation(location)
        // The returned location, not the argument, is appended, with no check for an existing
        // entry of the same id.
        updateFavorites.execute(favoriteDataStore.favorites().value + updatedFavorite)
        return updatedFavorite
    }
}
