/*
 * Lists favorites from one of two sources, chosen by the current app service type: Delivery reads
 * the Peyk list, and any other type reads regular favorites.
 */
package favorite4

import app.executor.AppServiceTypeProvider
import favorite.regular.GetFavorites
import peyk.favorite.usecase.GetPeykFavoriteListUseCase
import taxi.tap30.Favorite
import taxi.tap30.passenger.domain.entity.AppServiceType
import kotlinx.coroutines.CoroutineScope

class GetFavoritesUseCaseImpl(
    private val getRegularFavoriteUseCase: GetFavorites,
    private val getPeykFavoriteListUseCase: GetPeykFavoriteListUseCase,
    private val getApplicationServiceTypeUseCase: AppServiceTypeProvider
) : FavoriteListUseCase<Favorite> {
    override suspend fun execute(
        useCache: Boolean,
        scope: CoroutineScope
    ): List<Favorite> {
        // The type is read once from the provider's current value for this scope, and useCache
        // goes unchanged to the chosen source.
        return when (getApplicationServiceTypeUseCase.execute(scope).value) {
            AppServiceType.Delivery -> getPeykFavoriteListUseCase.execute(useCache)
            else -> getRegularFavoriteUseCase.execute(useCache)
        }
    }
}
