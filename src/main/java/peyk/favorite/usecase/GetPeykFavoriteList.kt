/*
 * Loads favorites, first pushing any cached list into the store so it is visible at once. With
 * cacheOnly it returns the cache or an empty list; otherwise it fetches from the repository and
 * saves the result.
 */
package peyk.favorite.usecase

import app.favorite.FavoriteLocationsStore
import favorite3.PeykFavoriteRepository
import taxi.tap30.PeykSmartLocation
import taxi.tap30.passenger.feature.favorite.usecase.peyk.PeykFavoritesCache

class GetPeykFavoriteList(
    private val repo: PeykFavoriteRepository,
    private val updateUseCase: PeykUpdateFavorites,
    private val dataStore: FavoriteLocationsStore,
    private val favoriteCache: PeykFavoritesCache,
) : GetPeykFavoriteListUseCase {

    override suspend fun execute(cacheOnly: Boolean): List<PeykSmartLocation> {
        val cache = favoriteCache.getCache()
        if (cache != null)
            dataStore.updateFavoriteList(cache)

        if (cacheOnly)
            return cache.orEmpty()

        return runCatching {
            repo.getPeykFavorites()
        }.onSuccess {
            updateUseCase.execute(it)
        }.getOrElse {
            // A failed fetch falls back to the cached list, and the error is rethrown only when no
            // cache exists.
            if (cache != null)
                cache
            else
                throw it
        }
    }
}
