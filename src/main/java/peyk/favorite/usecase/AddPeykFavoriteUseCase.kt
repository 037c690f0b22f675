/*
 * Adds a favourite location; the suspend call returns a PeykSmartLocation.
 */
package peyk.favorite.usecase

import taxi.tap30.PeykSmartLocation

interface AddPeykFavoriteUseCase {
    suspend fun execute(location: PeykSmartLocation): PeykSmartLocation
}
