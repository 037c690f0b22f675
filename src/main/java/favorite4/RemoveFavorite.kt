/*
 * Deletes a favorite by id from the peyk store when the app is in Delivery mode, and from the
 * regular store otherwise.
 */
package favorite4

import app.executor.AppServiceTypeProvider
import kotlinx.coroutines.CoroutineScope
import peyk.favorite.usecase.DeletePeykFavoriteUseCase
import app.favorite4.RemoveFavoriteUseCase
import taxi.tap30.passenger.domain.entity.AppServiceType

class RemoveFavorite(private val removeRegularFavorite: favorite.regular.RemoveFavorite,
                     private val removePeykFavorite: DeletePeykFavoriteUseCase,
                     private val getApplicationServiceTypeUseCase: AppServiceTypeProvider) : RemoveFavoriteUseCase<Int> {

    override suspend fun execute(id: Int, scope: CoroutineScope) {

        // Only the current value is read, so the service type at call time decides the store, and
        // later changes have no effect on this call.
        val appService = getApplicationServiceTypeUseCase.execute(scope).value

        when (appService) {
            AppServiceType.Delivery -> removePeykFavorite.execute(id)
            else -> removeRegularFavorite.execute(id)
        }
    }

}
