/*
 * Hides the ride request screen's keyboard, then navigates to the global add-favorite destination
 * with isEditMode set to false.
 */
package taxi.tap30.passenger.feature.home.ride.request

import androidx.navigation.fragment.findNavController
import favorite.FavoriteDirections

internal class AddFavoriteNavigationAction(
    private val screen: RideRequestScreen
) : () -> Unit {
    public override fun invoke() {
        screen.hideKeyboard()
        screen.findNavController().navigate(FavoriteDirections.actionGlobalAddFavorite(isEditMode = false))
    }
}
