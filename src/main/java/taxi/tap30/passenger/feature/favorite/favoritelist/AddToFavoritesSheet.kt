/*
 * Shows the sheet for naming a new favorite inside a column, wired to the screen's favorite view
 * model. Title edits go to titleUpdated, confirming calls addFavorite, and a shown error is
 * reported back.
 */
package taxi.tap30.passenger.feature.favorite.favoritelist

import favorite.preview.AddToFavorites
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.compose.state

class AddToFavoritesSheet(private val screen: FavoriteListScreen, private val navController: NavHostController) {
    @Composable
    operator fun ColumnScope.invoke(backStackEntry: NavBackStackEntry) {
        val state = screen.favoriteViewModel.state().value
        AddToFavorites(state.title, { screen.favoriteViewModel.titleUpdated(it) }, state.addFavoriteState, {
            screen.favoriteViewModel.addFavorite()
        }, {
            // This dismiss path resets the view model state before popping, while the next one
            // pops without resetting.
            screen.favoriteViewModel.resetState()
            navController.popBackStack()
        }, {
            navController.popBackStack()
        }, {
            screen.favoriteViewModel.addFavoriteErrorShown()
        }, Modifier)
    }
}
