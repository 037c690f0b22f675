package favorite.regular

import passenger.api.FavoriteLocationApi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.coroutineScope
import taxi.tap30.SmartLocation
import taxi.tap30.UpdateSmartLocation
import favorite4.FavoriteListUseCase

class ChangeFavorite(
    private val favoriteLocationRepository: FavoriteLocationApi,
    private val getListUseCase: FavoriteListUseCase<SmartLocation>,
) {

    suspend fun execute(
        location: UpdateSmartLocation,
        coroutineScope: CoroutineScope,
    ) {
        favoriteLocationRepository.updateFavorite(location)
        // Reloads the list only after the server update returns; a failed update throws before any
        // reload.
        getListUseCase.execute(false, coroutineScope)
    }

    /**
     * Runs execute in a scope of its own, cancelled on return, and answers the changed favourite
     * as the refreshed list now holds it.
     */
    suspend operator fun invoke(location: UpdateSmartLocation): SmartLocation = coroutineScope {
        val scope = CoroutineScope(coroutineContext + Job(coroutineContext[Job]))
        try {
            execute(location, scope)
            getListUseCase.execute(true, scope).first { it.id == location.id }
        } finally {
            scope.cancel()
        }
    }
}
