/*
 * On a tooltip click, reports the tutorial's key as fulfilled through the legacy screen's ride
 * view model.
 */
package taxi.tap30.passenger.ui.controller.ride

import taxi.tap30.api.Hint

class TutorialTooltipClickListener(
  private val screen: InRideLegacyScreen,
  private val tutorial: Hint.Tutorial,
) : () -> Unit {

  override fun invoke(
  ) {
    screen.rideViewModel.tutorialFulfill(tutorial.key)
  }
}
