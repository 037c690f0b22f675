/*
 * Handles a tapped favorite by hiding the keyboard, collapsing the search box and moving the map
 * to the favorite's place with animation. Delivery favorites are cached and moved to at once, and
 * other favorites are moved to from a coroutine after a 400 ms delay.
 */
package taxi.tap30.passenger.feature.home.ride.request

import kotlinx.coroutines.delay
import app.home.preview.ExpansionState
import taxi.tap30.Favorite
import taxi.tap30.PeykSmartLocation
import taxi.tap30.SmartLocation
import taxi.tap30.passenger.domain.entity.AppServiceType
import taxi.tap30.passenger.domain.entity.toLatLng
import taxi.tap30.passenger.feature.home.HomeViewModel

internal class FavoriteSelectListener(
    private val screen: RideRequestScreen
) : (Favorite) -> Unit {
    public override fun invoke(favorite: Favorite) {
        screen.hideKeyboard()
        screen.homeViewModel.updateSearchBoxState(ExpansionState.Collapsed)
        // If the state has no value, the service type is null and the favorite takes the
        // non-Delivery branch.
        val appServiceType = (screen.homeViewModel.stateLiveData().value as HomeViewModel.HomeState?)?.appServiceType
        if (appServiceType == AppServiceType.Delivery) {
            // Delivery favorites are cached before the map moves to them
            (favorite as? PeykSmartLocation)?.let {
                screen.favoriteViewModel().fillFavoriteToCached(it)
                screen.selectedLatLng = it.place.location.toLatLng()
                // The selected point is stored and the camera unlocked before moveMapTo, the same
                // as in the other branch.
                screen.isCameraLocked = false
                screen.moveMapTo(it.place.location.toLatLng(), true)
            }
        } else {
            screen.launch {
                delay(400)
                (favorite as? SmartLocation)?.let {
                    screen.selectedLatLng = it.place.location.toLatLng()
                    screen.isCameraLocked = false
                    screen.moveMapTo(it.place.location.toLatLng(), true)
                }
            }
        }
    }
}
