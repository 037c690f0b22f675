/*
 * Hosts the favorite list destination by handing FavoriteListScreenCompose the current ride
 * request state and the app service type. It also passes callback objects built from the screen,
 * the nav controller and the two shared favorite item references, which the navigation callbacks
 * receive.
 */
package taxi.tap30.passenger.feature.favorite.favoritelist

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import app.compose.livedata.observeAsState
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.compose.state
import app.favorite2.FavoriteItem
import app.favorites.FavoriteListScreenCompose
import kotlin.jvm.internal.Ref

class FavoriteListScreenContent(private val screen: FavoriteListScreen, private val smartLocationRegular: Ref.ObjectRef<FavoriteItem.RegularFavoriteItem?>, private val navController: NavHostController, private val regularFavorite: Ref.ObjectRef<FavoriteItem.RegularFavoriteItem?>) {
    @Composable
    operator fun invoke(animatedContentScope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        FavoriteListScreenCompose(
            screen.rideRequestViewModel.stateLiveData().observeAsState().value!!,
            ResultHandler(screen),
            NavigateToSmartLocation(smartLocationRegular, navController),
            NavigateToFavoriteLocation(regularFavorite, navController),
            NavigateToRoute(navController),
            PressBackAction(screen),
            screen.rideRequestViewModel.state().value.appServiceType
        )
    }
}
