/*
 * Supplies Koin with an ActivityWidgetProgressCalculator whose only dependency, a TimeAssistant,
 * is looked up in the resolving scope.
 */
package app.resources7

import app.resources.TimeAssistant
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import activity.widget2.ActivityWidgetProgressCalculator

object ActivityWidgetProgressCalculatorDefinition : Function2<Scope, ParametersHolder, ActivityWidgetProgressCalculator> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): ActivityWidgetProgressCalculator {
        // The null qualifier and null parameters fetch the default TimeAssistant binding, and
        // scope.get throws if none is registered.
        return ActivityWidgetProgressCalculator(
            timeAssistant = scope.get(
                TimeAssistant::class,
                null,
                null
            )
        )
    }
}
