/*
 * Handles the tutorial builder's click callback and always hides the in-ride tooltip without
 * animation.
 */
package taxi.tap30.passenger.ui.controller.ride

import taxi.tap30.api.Hint

class TutorialTooltipDismissListener(
  private val screen: InRideLegacyScreen,
  private val tutorial: Hint.Tutorial,
) : (Boolean) -> Unit {

  override fun invoke(
    it: Boolean,
  ) {
    // Only a false flag marks the tutorial fulfilled. A true flag just hides the tooltip.
    if (!it) {
          screen.rideViewModel.tutorialFulfill(tutorial.key)
      }
    screen.viewBinding.inRideTooltip.hide(animate = false)
  }
}
