/*
 * Removal callback for a favourite: stores the chosen item in the shared reference, then navigates
 * to the remove-confirmation route built from its smart location and its id.
 */
package taxi.tap30.passenger.feature.favorite.favoritelist

import androidx.navigation.NavHostController
import app.favorite2.FavoriteItem.RegularFavoriteItem
import favorite.route.FavoriteRoute
import kotlin.jvm.internal.Ref

data class NavigateToSmartLocation(
    private val selectedItem: Ref.ObjectRef<RegularFavoriteItem?>,
    private val navController: NavHostController,
) : (RegularFavoriteItem) -> Unit {
    override fun invoke(it: RegularFavoriteItem) {
        selectedItem.element = it
        navController.navigate(FavoriteRoute.ConfirmRemoveFavoriteRoute(it.smartLocation).navigate(it.smartLocation.id))
    }
}
