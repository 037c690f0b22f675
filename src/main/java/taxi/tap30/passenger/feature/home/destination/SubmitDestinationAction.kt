/*
 * Submits the destination on the screen, then logs the selection event and then the submit-button
 * click, in that order.
 */
package taxi.tap30.passenger.feature.home.destination

import analytics2.log
import app.resources7.selectDestinationEvent

class SubmitDestinationAction(
    private val screen: SelectNewDestinationScreen,
) : () -> Unit {

    override operator fun invoke() {
        screen.submitDestination()
        log(selectDestinationEvent)
        screen.homeViewModel.logDestinationSubmitButtonClicked()
    }

}
