/*
 * Runs the removal use case with the cached smart location's id, then emits that cached location
 * on smartLocationFlow.
 */
package addfavorite

import kotlinx.coroutines.CoroutineScope

/* Anonymous function from confirmIsShown */
internal suspend fun confirmIsShownBgLambda(
    viewModel: FavoriteViewModel,
    scope: CoroutineScope
) {
    viewModel.removeFavoriteUseCase.execute(viewModel.cachedSmartLocation.id,scope)
    viewModel.smartLocationFlow.emit(viewModel.cachedSmartLocation)
}
