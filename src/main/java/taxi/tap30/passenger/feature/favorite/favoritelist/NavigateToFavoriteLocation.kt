/*
 * Edit callback for a favourite: stores the chosen item in the shared reference, then navigates to
 * the update route built from its smart location.
 */
package taxi.tap30.passenger.feature.favorite.favoritelist

import androidx.navigation.NavHostController
import app.favorite2.FavoriteItem.RegularFavoriteItem
import favorite.route.FavoriteRoute
import kotlin.jvm.internal.Ref

data class NavigateToFavoriteLocation(
    private val selectedItem: Ref.ObjectRef<RegularFavoriteItem?>,
    private val navController: NavHostController,
) : (RegularFavoriteItem) -> Unit {
    override fun invoke(it: RegularFavoriteItem) {
        // The reference is written before navigating, so it already holds the item when navigation
        // runs.
        selectedItem.element = it
        navController.navigate(FavoriteRoute.UpdateFavoriteRoute(it.smartLocation).navigate())
    }
}
