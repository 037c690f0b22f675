/*
 * Zero-argument callback that navigates the given controller to the add-favourite route by its
 * route name.
 */
package taxi.tap30.passenger.feature.favorite.favoritelist

import androidx.navigation.NavHostController
import favorite.route.FavoriteRoute

data class NavigateToRoute(private val navController: NavHostController) : () -> Unit {

    override fun invoke() {
        navController.navigate(FavoriteRoute.FavoriteAddRoute.routeName())
    }
}
