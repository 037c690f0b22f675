/*
 * Writes one favourites list to both the data store and the cache, so the two hold the same
 * entries.
 */
package favorite.regular

import datastore.FavoritesSource
import taxi.tap30.SmartLocation
import taxi.tap30.passenger.feature.favorite.usecase.regular.FavoriteCache

class UpdateFavorites(
    private val favoriteDataStore: FavoritesSource,
    private val favoriteCache: FavoriteCache,
) {

    fun execute(list: List<SmartLocation>) {
        favoriteDataStore.updateFavorites(list)
        favoriteCache.setCache(list)
    }
}
