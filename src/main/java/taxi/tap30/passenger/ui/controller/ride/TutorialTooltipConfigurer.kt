/*
 * Fills in a tooltip tutorial that points up, shows the hint's description, and has click and
 * dismiss handlers tied to this tutorial.
 */
package taxi.tap30.passenger.ui.controller.ride

import taxi.tap30.api.Hint
import taxi.tap30.core.ui.tooltip.TooltipDirection
import tutorial.TooltipTutorialBuilder
import tutorial.TutorialBuilder

class TutorialTooltipConfigurer(
  private val tutorialBuilder: TutorialBuilder,
  private val tutorial: Hint.Tutorial,
  private val screen: InRideLegacyScreen,
) : (TooltipTutorialBuilder) -> Unit {

  override fun invoke(
    it: TooltipTutorialBuilder,
  ) {
    it.apply {
          onTooltipClicked = TutorialTooltipClickListener(screen, tutorial)
          direction = TooltipDirection.TOP
          // This sets the handler on the outer TutorialBuilder, not on the tooltip builder, even
          // though it sits inside apply.
          tutorialBuilder.onClicked = TutorialTooltipDismissListener(screen, tutorial)
          text = tutorial.payload.description
      }
  }
}
