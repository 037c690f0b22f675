/*
 * When invoked, marks the given tutorial hint as fulfilled in the ride view model.
 */
package taxi.tap30.passenger.ui.controller.ride

import taxi.tap30.api.Hint

class TutorialFulfillOnClick(private val screen: InRideRedesignScreen, private val tutorial: Hint.Tutorial) : () -> Unit {
    override fun invoke() {
        screen.rideViewModel.tutorialFulfill(tutorial.key)
    }
}
