package addfavorite

import app.state.Loading

/* Anonymous function from fetchSmartLocations */
internal val ResetFavoritesState = { prevState : FavoriteViewModel.FavoriteState ->
    prevState.copy(favorites = Loading)
}
