/*
 * Adds a favorite through the repository, then appends the repository's returned location to the
 * store's current list and saves that list to store and cache; the returned location, not the
 * input, is stored.
 */
package peyk.favorite.usecase

import app.favorite.FavoriteLocationsStore
import favorite3.PeykFavoriteRepository
import taxi.tap30.PeykSmartLocation

class AddPeykFavorite(
    private val peykFavoriteRespository: PeykFavoriteRepository,
    private val peykFavoritesDataStore: FavoriteLocationsStore,
    private val peykUpdateFavorites: PeykUpdateFavorites,
) : AddPeykFavoriteUseCase {
    override suspend fun execute(location: PeykSmartLocation): PeykSmartLocation {
        val result = peykFavoriteRespository.addPeykFavorite(location)
        peykUpdateFavorites.execute(peykFavoritesDataStore.favoriteList().value + result)
        return result
    }
}
