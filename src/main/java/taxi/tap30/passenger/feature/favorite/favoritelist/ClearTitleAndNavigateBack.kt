/*
 * A reusable callback that clears the favorite title error, then opens the title route, the same
 * two steps as AddFavoriteRoute's first map callback.
 */
package taxi.tap30.passenger.feature.favorite.favoritelist

import androidx.navigation.NavHostController
import favorite.route.FavoriteRoute

class ClearTitleAndNavigateBack(private val screen: FavoriteListScreen, private val navController: NavHostController) : () -> Unit {
    override fun invoke() {
        screen.favoriteViewModel.clearTitleError()
        navController.navigate(FavoriteRoute.FavoriteAddDeliveryTitleRoute.routeName())
    }
}
