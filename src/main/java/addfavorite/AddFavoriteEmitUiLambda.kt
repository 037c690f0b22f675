/*
 * Publishes the added favorite as Success on addFavoriteSingleLive, then calls fetchSmartLocations
 * with false.
 */
package addfavorite

import app.favorite3.FavoriteViewModel
import app.state.Success
import taxi.tap30.Favorite

/* Anonymous function from observeFavoritesUpdate */
internal suspend fun addFavoriteEmitUiLambda(
    viewModel: FavoriteViewModel,
    it: Favorite
) {
    viewModel.addFavoriteSingleLive.value = Success(it)
    viewModel.fetchSmartLocations(false)
}
