/*
 * Returns the favorites use case result, passing the flag and the caller's coroutine scope through
 * unchanged.
 */
package addfavorite

import kotlinx.coroutines.CoroutineScope
import taxi.tap30.Favorite

/* Anonymous function from fetchSmartLocations */
internal suspend fun fetchFavoritesBgLambda(
    viewModel: FavoriteViewModel,
    it: Boolean,
    scope: CoroutineScope
): List<Favorite> {
  return viewModel.favorites.execute(it,scope)
}
