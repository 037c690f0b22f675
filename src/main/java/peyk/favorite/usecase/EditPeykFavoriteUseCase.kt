/*
 * Edits a favourite location and returns a PeykSmartLocation for it.
 */
package peyk.favorite.usecase

import taxi.tap30.PeykSmartLocation

interface EditPeykFavoriteUseCase {
    suspend fun execute(favorite: PeykSmartLocation): PeykSmartLocation
}
