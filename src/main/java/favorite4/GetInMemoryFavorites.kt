/*
 * Exposes one favorites list that follows the active app service. The taxi and peyk favorites
 * streams are merged with the service-type stream, and the list for the current service is picked
 * again on every change. The result is held as a StateFlow in the caller's scope.
 */
package favorite4

import app.executor.AppServiceTypeProvider
import app.favorite.FavoriteLocationsStore
import datastore.FavoritesSource
import memory.InMemoryFavoritesProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import taxi.tap30.Favorite
import taxi.tap30.passenger.domain.entity.AppServiceType

class GetInMemoryFavorites(private val favoriteDataStore: FavoritesSource,
                           private val peykFavoritesDataStore: FavoriteLocationsStore,
                           private val getApplicationServiceTypeUseCase: AppServiceTypeProvider) : InMemoryFavoritesProvider {

    override suspend fun execute(coroutineScope: CoroutineScope): StateFlow<List<Favorite>> {
        // filterIsInstance passes only emissions that are lists; element types are erased, so only
        // the List shape is checked.
        val taxiFavorites = favoriteDataStore.favorites()
            .filterIsInstance<List<Favorite>>()

        val peykFavorites = peykFavoritesDataStore.favoriteList()
            .filterIsInstance<List<Favorite>>()

        val applicationServiceType = getApplicationServiceTypeUseCase.execute(coroutineScope)


        // combine emits nothing until each of the three flows has produced a value, then emits
        // again whenever any one of them changes.
        val favoritesAndServiceType = combine(taxiFavorites, peykFavorites, applicationServiceType) { a, b, c -> Triple(a, b, c) }

        val serviceFavorites = favoritesAndServiceType.map {
            // Delivery uses the peyk favorites, every other service the regular ones
            if (it.third == AppServiceType.Delivery) it.second else it.first
        }

        // The suspending stateIn waits for the first picked list and shares it for as long as
        // coroutineScope is active.
        return serviceFavorites.stateIn(coroutineScope)
    }

}
