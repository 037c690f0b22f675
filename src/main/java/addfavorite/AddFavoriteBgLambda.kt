/*
 * Checks whether a favorite other than a STAR one already uses the target icon. If one does, it
 * stores that favorite's id and posts the favorite for confirmation on the UI dispatcher.
 * Otherwise it emits the cached smart location.
 */
package addfavorite

import app.state.IdleState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import taxi.tap30.SmartLocationIcon

/* Anonymous function from addFavorite */
internal suspend fun addFavoriteBgLambda(
    viewModel: FavoriteViewModel,
    scope:CoroutineScope,
    targetIconId: Int
) {
    // When targetIconId equals STAR.id nothing can match, so that request always reaches the emit
    // branch.
    val favorite = viewModel.favorites.execute(false,scope).firstOrNull {
        it.iconId == targetIconId && it.iconId != SmartLocationIcon.STAR.id
    }

    if (favorite != null) {
        viewModel.retryCount = favorite.id
        viewModel.cachedSmartLocation = viewModel.cachedSmartLocation.copy(id = viewModel.retryCount)
        withContext(viewModel.uiDispatcher()) {
            viewModel.confirmationLive.value = favorite
            viewModel.addFavoriteSingleLive.value = IdleState
        }
    } else {
        viewModel.smartLocationFlow.emit(viewModel.cachedSmartLocation)
    }
}
