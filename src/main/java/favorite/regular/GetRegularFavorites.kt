package favorite.regular

import passenger.api.FavoriteLocationApi
import datastore.FavoritesSource
import taxi.tap30.SmartLocation
import taxi.tap30.passenger.feature.favorite.usecase.regular.FavoriteCache

class GetRegularFavorites(
    private val favoriteLocationRepository: FavoriteLocationApi,
    private val updateFavorites: UpdateFavorites,
    private val favoriteDataStore: FavoritesSource,
    private val favoriteCache: FavoriteCache,
) : GetFavorites {

    override suspend fun execute(cacheOnly: Boolean): List<SmartLocation> {
        val cache = favoriteCache.getCache()

        // Update the favorites from the cache if it exists
        if (cache != null) {
            // Pushed before the network call, so the data store holds the cached list even when
            // cacheOnly is set or the fetch fails.
            favoriteDataStore.updateFavorites(cache)
        }

        // If we only care about the cache, return it
        if (cacheOnly) return cache ?: emptyList()

        // Try to fetch the favorites from the repository
        val response = runCatching { favoriteLocationRepository.getFavoriteLocations() }

        // A successful fetch overwrites both data store and cache. On failure, the cached list is
        // returned if one exists; otherwise the error is rethrown.
        return when {
            response.isSuccess -> {
                val favorites = response.getOrThrow()
                updateFavorites.execute(favorites)
                favorites
            }

            cache == null -> {
                throw response.exceptionOrNull()!!
            }

            else -> {
                cache
            }
        }
    }
}
