/*
 * Starts the tutorial setup chain: given a TutorialBuilder, it registers a tooltip tutorial
 * configured by TutorialTooltipConfigurer.
 */
package taxi.tap30.passenger.ui.controller.ride

import taxi.tap30.api.Hint
import tutorial.TutorialBuilder

class TutorialHintBuilder(
  private val tutorial: Hint.Tutorial,
  private val screen: InRideLegacyScreen,
) : (TutorialBuilder) -> Unit {

  override fun invoke(
    it: TutorialBuilder,
  ) {
    it.tutorial(TutorialTooltipConfigurer(it, tutorial, screen))
  }
}
