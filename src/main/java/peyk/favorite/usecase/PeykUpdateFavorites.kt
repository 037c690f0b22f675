/*
 * Saves one favorites list to the store and then the cache so both hold the same list; the add,
 * edit and fetch use cases all write through it.
 */
package peyk.favorite.usecase

import app.favorite.FavoriteLocationsStore
import taxi.tap30.PeykSmartLocation
import taxi.tap30.passenger.feature.favorite.usecase.peyk.PeykFavoritesCache

class PeykUpdateFavorites(
    private val peykFavoritesDataStore: FavoriteLocationsStore,
    private val peykFavoritesCache: PeykFavoritesCache,
) {
    fun execute(favorites: List<PeykSmartLocation>) {
        peykFavoritesDataStore.updateFavoriteList(favorites)
        peykFavoritesCache.setCache(favorites)
    }
}
