/*
 * Deletes a Peyk favorite through the repository, then passes the store's current list without
 * that id to the update use case.
 */
package favorite4

import app.favorite.FavoriteLocationsStore
import favorite3.PeykFavoriteRepository
import peyk.favorite.usecase.DeletePeykFavoriteUseCase
import peyk.favorite.usecase.PeykUpdateFavorites

class DeletePeykFavoriteUseCaseImpl(
    private val repo: PeykFavoriteRepository,
    private val dataStore: FavoriteLocationsStore,
    private val updateFavorite: PeykUpdateFavorites
) : DeletePeykFavoriteUseCase {
    override suspend fun execute(id: Int) {
        repo.removePeykFavorite(id = id)
        // If the repository call throws, this step never runs.
        updateFavorite.execute(dataStore.favoriteList().value.filterNot { it.id == id })
    }
}
