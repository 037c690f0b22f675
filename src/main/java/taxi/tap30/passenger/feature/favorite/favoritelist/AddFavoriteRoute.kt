/*
 * Renders the map step for adding a favorite as a navigation destination, backed by an
 * AddFavoriteViewModel. When the view model asks for duplicate confirmation, the route stores that
 * favorite in the duplicate reference and navigates to the confirmation route. The answer comes
 * back through showDuplicate and is forwarded to the view model. The map is drawn by
 * FavoriteListScreen with callbacks that navigate, pop the back stack, open full-screen search or
 * record map moves. On submit, the address type becomes an icon, an analytics event is logged and
 * the favorite is added.
 */
package taxi.tap30.passenger.feature.favorite.favoritelist

import analytics2.log
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.compose.state
import app.resources6.addCustomFavoriteEvent
import app.resources6.addHomeFavoriteEvent
import app.resources6.addWorkFavoriteEvent
import favorite5.AddFavoriteViewModel
import favorite.route.FavoriteRoute
import kotlin.jvm.internal.Ref
import org.koin.androidx.compose.getViewModel
import taxi.tap30.Favorite
import taxi.tap30.SmartLocationIcon
import taxi.tap30.SmartLocationType
import taxi.tap30.passenger.domain.entity.toLocation
import taxi.tap30.passenger.feature.favorite.addfavorite.AddressType

/**
 * duplicate and showDuplicate come from outside and outlive this composable: this route writes
 * duplicate and reads showDuplicate, then resets it.
 */
class AddFavoriteRoute(private val screen: FavoriteListScreen, private val duplicate: Ref.ObjectRef<Favorite?>, private val navController: NavHostController, private val showDuplicate: MutableState<Boolean?>) {
    @Composable
    operator fun invoke(animatedContentScope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        val addFavoriteViewModel = getViewModel<AddFavoriteViewModel>()
        val state = addFavoriteViewModel.state().value
        // Keyed on needsDuplicateConfirmation, so the block reruns only when that value changes,
        // and recomposing with the same pending request does not navigate twice; null data does
        // nothing.
        LaunchedEffect(state.needsDuplicateConfirmation, block = {
            state.needsDuplicateConfirmation.data?.let { favorite ->
                duplicate.element = favorite
                navController.navigate(FavoriteRoute.ConfirmDuplicateFavoriteRoute.routeName())
            }
        })

        // Hand a pending duplicate-confirmation answer to the view model once, then clear it
        showDuplicate.value?.let { confirmed ->
            addFavoriteViewModel.duplicateConfirmationCompleted(confirmed)
            showDuplicate.value = null
        }

        screen.renderSelectFavoriteOnMap({
            screen.favoriteViewModel.clearTitleError()
            navController.navigate(FavoriteRoute.FavoriteAddDeliveryTitleRoute.routeName())
        }, null, state.addingFavorite, screen.favoriteViewModel.state().value.addFavoriteState, {
            navController.popBackStack()
        }, { latLng ->
            screen.navigateToSearchFullScreen(latLng.toLocation(), true)
        }, { latLng ->
            screen.navigateToSearchFullScreen(latLng.toLocation(), false)
        }, {
            navController.popBackStack()
        }, { latLng ->
            screen.mapLocation = latLng
            // The position is kept on the screen as well as passed to the place data source.
            screen.placeDataSource.mapMoved(latLng)
        }, {
            addFavoriteViewModel.errorsCleared()
        }) { location, favoritePlaceType, title, address, updateLocation ->
            val smartLocationIcon = when (favoritePlaceType) {
                AddressType.Home -> SmartLocationIcon.HOME
                AddressType.Work -> SmartLocationIcon.WORK
                AddressType.Other -> SmartLocationIcon.STAR
            }

            // Only HOME and WORK have their own events, so STAR, coming from Other, is logged as a
            // custom favorite.
            when (smartLocationIcon) {
                SmartLocationIcon.HOME -> log(addHomeFavoriteEvent)
                SmartLocationIcon.WORK -> log(addWorkFavoriteEvent)
                else -> log(addCustomFavoriteEvent)
            }
            // Every address type is saved with SmartLocationType.FAVORITE, and the icon is passed
            // by its id.
            addFavoriteViewModel.addFavorite(location = location, title = title, address = address, smartLocationType = SmartLocationType.FAVORITE, icon = smartLocationIcon.id)
        }
    }
}
