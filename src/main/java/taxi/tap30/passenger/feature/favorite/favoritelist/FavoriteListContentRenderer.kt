/*
 * Draws the map editor for an existing favorite, but only when the shared item reference holds a
 * smart location. Loading and error handling come from the update view model, add state comes from
 * the screen's favorite view model, and map movement is written back to the screen and its place
 * data source. On confirm, the address type picks an icon, an analytics event is logged for that
 * icon, and an update carrying the existing id, the address and the title goes to the update view
 * model.
 */
package taxi.tap30.passenger.feature.favorite.favoritelist

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import app.compose.state
import app.favorite2.FavoriteItem
import updatefavorite.UpdateFavoriteViewModel
import kotlin.jvm.internal.Ref
import org.koin.androidx.compose.getViewModel
import taxi.tap30.SmartLocation
import taxi.tap30.SmartLocationIcon
import taxi.tap30.UpdateSmartLocation
import taxi.tap30.passenger.domain.entity.Place
import taxi.tap30.passenger.domain.entity.toLocation
import taxi.tap30.passenger.feature.favorite.addfavorite.AddressType
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

class FavoriteListContentRenderer(
    private val favoriteItemRef: Ref.ObjectRef<FavoriteItem.RegularFavoriteItem?>,
    private val screen: FavoriteListScreen,
    private val navController: NavHostController
) {
    @Composable
    operator fun invoke(
        scope: AnimatedVisibilityScope,
        backStackEntry: NavBackStackEntry
    ) {
        // Resolved through Koin. Its state drives loading, and its update call performs the save.
        val updateFavoriteViewModel: UpdateFavoriteViewModel =
            getViewModel<UpdateFavoriteViewModel>()
        val updateFavoriteState = state(updateFavoriteViewModel).value
        // An is-check is false for null, so an empty reference or an item without a smart location
        // renders nothing.
        if (favoriteItemRef.element?.smartLocation is SmartLocation) {
            // Loading maps the updating value to this item's smart location. Back and order
            // selection both just pop the back stack. The confirm callback asserts its smart
            // location is non-null, and it passes the address as both text fields of the place.
            screen.renderSelectFavoriteOnMap(
                clearTitleAndNavigateBack = ClearTitleAndNavigateBack(
                    screen,
                    navController
                ),
                smartLocation = favoriteItemRef.element!!.smartLocation as SmartLocation,
                loading = updateFavoriteState.updatingFavorite.map { _ -> favoriteItemRef.element!!.smartLocation as SmartLocation },
                addFavoriteState = state(screen.favoriteViewModel).value.addFavoriteState,
                onBackClicked = { navController.popBackStack() },
                navigateToOriginAutocomplete = { screen.navigateToSearchFullScreen(it.toLocation(), true) },
                navigateToDestinationAutocomplete = {
                    screen.navigateToSearchFullScreen(
                        it.toLocation(),
                        false
                    )
                },
                navigateToOrderSelection = { navController.popBackStack() },
                mapMoved = {
                    screen.mapLocation = it
                    screen.placeDataSource.mapMoved(it)
                },
                showErrorsOfPrevious = { updateFavoriteViewModel.errorsCleared() },
                navigateNext = { location, type, title, address, smartLocation ->
                    val icon = when (type) {
                        // Home and Work keep their own icons.
                        AddressType.Home -> SmartLocationIcon.HOME
                        AddressType.Work -> SmartLocationIcon.WORK
                        // Every other type uses the star icon.
                        AddressType.Other -> SmartLocationIcon.STAR
                    }
                    when (icon) {
                        // The event follows the icon rather than the type, so Other reaches the
                        // custom-favorite event through the else branch.
                        SmartLocationIcon.HOME -> analytics2.log(
                            app.resources6.addHomeFavoriteEvent
                        )

                        SmartLocationIcon.WORK ->
                            analytics2.log(app.resources6.addWorkFavoriteEvent)

                        else ->
                            analytics2.log(app.resources6.addCustomFavoriteEvent)
                    }
                    updateFavoriteViewModel.update(
                        UpdateSmartLocation(
                            id = smartLocation!!.id,
                            place = Place(address, address, location.toLocation()),
                            title = title
                        )
                    )
                }
            )
        }
    }
}
