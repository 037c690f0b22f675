/*
 * Forwards each no-argument callback call to the screen's back-press handling.
 */
package taxi.tap30.passenger.feature.home.destination

class BackPressedAction(
    private val screen: SelectNewDestinationScreen,
) : () -> Unit {

    override operator fun invoke() {
        screen.onBackPressed()
    }

}
