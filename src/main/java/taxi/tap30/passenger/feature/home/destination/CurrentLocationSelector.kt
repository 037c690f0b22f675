/*
 * Waits for the screen's current location, then passes it to getStatusMessageContainer with false.
 */
package taxi.tap30.passenger.feature.home.destination

class CurrentLocationSelector(
    private val screen: SelectNewDestinationScreen,
) {
    suspend operator fun invoke() {
        screen.getStatusMessageContainer(
            screen.awaitCurrentLocation(),
            false
        )
    }
}
