/*
 * Builds a new CancellationRidePenaltyNavigator with no dependencies and hands it to Koin typed as
 * the CancellationNavigator interface; parameters are ignored.
 */
package app.di5

import navigation.CancellationNavigator
import org.koin.core.scope.Scope
import ride.cancellation.CancellationRidePenaltyNavigator
import org.koin.core.parameter.ParametersHolder

object CancellationNavigatorDefinition : Function2<Scope, ParametersHolder, CancellationNavigator> {
    override fun invoke(scope: Scope, params: ParametersHolder): CancellationNavigator {
        return CancellationRidePenaltyNavigator()
    }
}
