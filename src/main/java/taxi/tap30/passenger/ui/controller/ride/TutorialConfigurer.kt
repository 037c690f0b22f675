/*
 * Sets up a tooltip tutorial step on the in-ride screen. The tooltip points up and shows the hint
 * payload's description, and clicking it marks the hint fulfilled.
 */
package taxi.tap30.passenger.ui.controller.ride

import taxi.tap30.api.Hint
import taxi.tap30.core.ui.tooltip.TooltipDirection
import tutorial.TooltipTutorialBuilder
import tutorial.TutorialBuilder

class TutorialConfigurer(
    private val builder: TutorialBuilder,
    private val tutorial: Hint.Tutorial,
    private val screen: InRideRedesignScreen
) : (TooltipTutorialBuilder) -> Unit {
    override fun invoke(it: TooltipTutorialBuilder) {
        it.onTooltipClicked = TutorialFulfillOnClick(screen, tutorial)
        it.direction = TooltipDirection.TOP
        // The outer builder's click handler is also set here, so dismissal is only wired once this
        // step has been configured.
        builder.onClicked = TutorialDismissHandler(screen, tutorial)
        it.text = tutorial.payload.description
    }
}
