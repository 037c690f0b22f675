/*
 * Koin factory function that builds an ActivityWidgetCountdownCalculator from the scope's
 * unqualified TimeAssistant binding and ignores any injection parameters.
 */
package app.resources7

import activity.widget2.ActivityWidgetCountdownCalculator
import app.resources.TimeAssistant
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ActivityWidgetCountdownCalculatorDefinition : Function2<Scope, ParametersHolder, ActivityWidgetCountdownCalculator> {
    @Override
    override fun invoke(scope: Scope, parameters: ParametersHolder): ActivityWidgetCountdownCalculator {
        return ActivityWidgetCountdownCalculator(
            scope.get(TimeAssistant::class, null, null)
        )
    }

}
