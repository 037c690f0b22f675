/*
 * Moves the map without animation, then logs the origin-selection event and the view model's
 * origin-submit click record.
 */
package taxi.tap30.passenger.feature.home.ride.request

import analytics2.log
import shared.selectOriginEvent

internal class OriginSubmitAction(
    private val screen: RideRequestScreen
) : () -> Unit {
    public override fun invoke() {
        screen.moveMapTo(animate = false)
        log(selectOriginEvent)
        screen.homeViewModel.logOriginSubmitButtonClicked()
    }
}
