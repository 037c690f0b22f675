/*
 * Suspend lookup of favourite locations, given a cacheOnly flag.
 */
package peyk.favorite.usecase

import taxi.tap30.PeykSmartLocation

interface GetPeykFavoriteListUseCase {
    suspend fun execute(cacheOnly: Boolean): List<PeykSmartLocation>
}
