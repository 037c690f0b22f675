/*
 * State reducer that swaps favorites for Success wrapping the list given at construction and
 * leaves the rest of the previous state unchanged.
 */
package addfavorite

import app.state.Success
import taxi.tap30.Favorite

/* Anonymous function from fetchSmartLocations */
internal class SetFavoritesState(private val favorites: List<Favorite>) : kotlin.jvm.functions.Function1<FavoriteViewModel.FavoriteState,FavoriteViewModel.FavoriteState> {
    override fun invoke(prevState: FavoriteViewModel.FavoriteState): FavoriteViewModel.FavoriteState = prevState.copy(favorites = Success(favorites))

}
