/*
 * Handles picking a saved favorite. It hides the keyboard and collapses the search box, then
 * branches on the service type in the home view model's current state.
 */
package taxi.tap30.passenger.feature.home.destination

import app.home.preview.ExpansionState
import taxi.tap30.Favorite
import taxi.tap30.PeykSmartLocation
import taxi.tap30.passenger.domain.entity.AppServiceType
import taxi.tap30.passenger.domain.entity.toLatLng

class FavoriteSelectedHandler(
    private val screen: SelectNewDestinationScreen,
) : (Favorite) -> Unit {

    override operator fun invoke(favorite: Favorite) {
        screen.hideKeyboard()
        screen.homeViewModel.updateSearchBoxState(ExpansionState.Collapsed)
        // A null state or service type falls to the else branch, as does any type other than
        // Delivery.
        when (screen.homeViewModel.stateLiveData().value?.appServiceType) {

            AppServiceType.Delivery -> {
                // For Delivery, only a PeykSmartLocation favorite is used; any other favorite does
                // nothing past the keyboard and collapse.
                favorite.let { peykFavorite ->
                    (peykFavorite as? PeykSmartLocation)?.let {
                        screen.favoritesCache.fillFavoriteToCached(it)
                        screen.pendingLatLng = peykFavorite.place.location.toLatLng()

                        // The cache and pendingLatLng are set first, so they hold this favorite
                        // when the receiver location is submitted.
                        screen.peykRequestFlowViewModel
                            .submitReceiverLocationClicked(screen.isEditing(), screen.selectedIndex())
                    }
                }
            }

            else -> {
                screen.showSmartLocation(favorite.place.location.toLatLng())
            }
        }
    }

}
