package addfavorite

import app.state.Success
import kotlinx.coroutines.CoroutineScope

/* Anonymous function from observeFavoritesUpdate */
internal suspend fun observeFavoritesUpdateLambda(
    viewModel: FavoriteViewModel,
    scope: CoroutineScope
) {
    // Suspends until the flow ends; each emission overwrites favorites with Success, replacing any
    // Fail or Loading.
    viewModel.inMemoryFavorites.execute(scope).collect { favorites ->
        viewModel.applyState { prevState -> prevState.copy(favorites = Success(favorites)) }
    }
}
