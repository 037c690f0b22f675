/*
 * Saves an edited favorite through the repository, then replaces it in the store's current list
 * and saves the list to store and cache.
 */
package peyk.favorite.usecase

import app.favorite.FavoriteLocationsStore
import favorite3.PeykFavoriteRepository
import taxi.tap30.PeykSmartLocation

class EditPeykFavorite(
    private val repository: PeykFavoriteRepository,
    private val dataStore: FavoriteLocationsStore,
    private val updateFavorite: PeykUpdateFavorites,
) : EditPeykFavoriteUseCase {
    override suspend fun execute(favorite: PeykSmartLocation): PeykSmartLocation {
        repository.editPeykFavorite(favorite)

        val favorites = dataStore.favoriteList().value.toMutableList()
        // Every entry with a matching id is replaced; if none matches, the list is saved
        // unchanged, so an edit never adds an entry locally.
        favorites.forEachIndexed { index, peykFavorite ->
            if (peykFavorite.id == favorite.id) {
                favorites[index] = favorite
            }
        }
        updateFavorite.execute(favorites)
        return favorite
    }
}
