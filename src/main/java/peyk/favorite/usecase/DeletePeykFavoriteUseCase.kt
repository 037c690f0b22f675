/*
 * Deletes a favourite location identified by its Int id.
 */
package peyk.favorite.usecase

interface DeletePeykFavoriteUseCase {
    suspend fun execute(id: Int)
}
