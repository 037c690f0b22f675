/*
 * Deletes a favourite remotely, then drops it from the local list kept in store and cache.
 */
package favorite.regular

import passenger.api.FavoriteLocationApi
import datastore.FavoritesSource

class RemoveRegularFavorite(
    private val favoriteLocationRepository: FavoriteLocationApi,
    private val favoriteDataStore: FavoritesSource,
    private val updateFavorites: UpdateFavorites,
) : RemoveFavorite {

    override suspend fun execute(smartLocationId: Int) {
        // If this call throws, the local list is left as it was.
        favoriteLocationRepository.removeFavoriteLocation(smartLocationId)
        // Every local entry with that id is dropped; an unknown id leaves the list unchanged.
        updateFavorites.execute(
            favoriteDataStore.favorites().value
                .toMutableList()
                .filter { it.id != smartLocationId }
        )
    }
}
