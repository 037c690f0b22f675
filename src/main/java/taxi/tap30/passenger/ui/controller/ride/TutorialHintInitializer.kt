/*
 * Starts the tutorial chain by registering a TutorialConfigurer on the builder. That configurer
 * then sets the tooltip handlers and the dismissal handler.
 */
package taxi.tap30.passenger.ui.controller.ride

import taxi.tap30.api.Hint
import tutorial.TutorialBuilder

class TutorialHintInitializer(
    private val tutorial: Hint.Tutorial,
    private val screen: InRideRedesignScreen
) : (TutorialBuilder) -> Unit {
    override fun invoke(builder: TutorialBuilder) {
        builder.tutorial(TutorialConfigurer(builder, tutorial, screen))
    }
}
