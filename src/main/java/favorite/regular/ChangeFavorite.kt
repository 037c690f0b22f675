package favorite.regular

import passenger.api.FavoriteLocationApi
import kotlinx.coroutines.CoroutineScope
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

    suspend operator fun invoke(location: UpdateSmartLocation) = coroutineScope { execute(location, this) }
}
