/*
 * State reducer that replaces favorites with Fail, carrying the throwable and errorParser's parsed
 * result, and keeps every other field of the previous state.
 */
package addfavorite

import app.state.Fail

/* Anonymous function from fetchSmartLocations */
internal class SetErrorState(val e: Throwable, private val viewModel: FavoriteViewModel) : kotlin.jvm.functions.Function1<FavoriteViewModel.FavoriteState,FavoriteViewModel.FavoriteState> {
    override fun invoke(prevState: FavoriteViewModel.FavoriteState): FavoriteViewModel.FavoriteState = prevState.copy(
    favorites = Fail(e, viewModel.errorParser.parse(e))
)
}
