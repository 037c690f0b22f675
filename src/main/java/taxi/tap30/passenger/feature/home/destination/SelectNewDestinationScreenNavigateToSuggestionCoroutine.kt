/*
 * Moves the navigation graph from the destination selection view to the destination suggestion
 * view, carrying the smart location and both coordinate pairs held at construction. Running it
 * only performs the navigation.
 */
package taxi.tap30.passenger.feature.home.destination

import androidx.navigation.fragment.findNavController
import app.ride.navigation2.RideNavigationDirections
import kotlinx.coroutines.CoroutineScope
import taxi.tap30.passenger.SmartLocationNto
import taxi.tap30.passenger.domain.entity.Coordinates

/**
 * Navigates from the destination selection to the destination suggestion screen.
 */
class SelectNewDestinationScreenNavigateToSuggestionCoroutine(
    private val smartLocation: SmartLocationNto,
    private val coordinates: Coordinates,
    private val destinationCoordinates: Coordinates,
    private val screen: SelectNewDestinationScreen
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The generated action binds its arguments by position, so the smart location and the two
        // coordinates must keep this order.
        val directions =
            RideNavigationDirections.actionDestinationSelectionViewToDestinationSuggestionView(
                smartLocation,
                coordinates,
                destinationCoordinates
            )
        // findNavController throws IllegalStateException when the screen is not hosted in a
        // navigation graph.
        screen.findNavController().navigate(directions)
    }
}
