/*
 * Handles the tutorial builder's click callback. A false flag marks the hint fulfilled, and the
 * in-ride tooltip is hidden in both cases.
 */
package taxi.tap30.passenger.ui.controller.ride

import taxi.tap30.api.Hint

class TutorialDismissHandler(
    private val screen: InRideRedesignScreen,
    private val tutorial: Hint.Tutorial
) : (Boolean) -> Unit {
    override fun invoke(it: Boolean) {
        if (!it) {
            screen.rideViewModel.tutorialFulfill(tutorial.key)
        }
        screen.viewBinding.inRideTooltip.hide(false)
    }
}
