package addfavorite

import app.state.EmptyState

/* Anonymous function from fetchSmartLocations */
internal val ResetFavoritesState = { prevState : FavoriteViewModel.FavoriteState ->
    prevState.copy(favorites = EmptyState)
}
