/*
 * Navigates from the destination-selection screen to the destination-suggestion screen, passing
 * the smart-location object and the from and to coordinates as arguments. Despite its name, invoke
 * is not a suspending function and runs synchronously.
 */
package taxi.tap30.passenger.feature.home.destination

import androidx.navigation.fragment.findNavController
import app.ride.navigation2.RideNavigationDirections
import taxi.tap30.passenger.SmartLocationNto
import taxi.tap30.passenger.domain.entity.Coordinates

class NavigateToSuggestionCoroutine(private val nto : SmartLocationNto,
    private val from : Coordinates,
    private val to : Coordinates,
    private val screen : SelectDestinationScreen) {
    operator fun invoke() {
        screen.findNavController().navigate(RideNavigationDirections.actionDestinationSelectionViewToDestinationSuggestionView(nto,
            from,
            to))
    }
}
