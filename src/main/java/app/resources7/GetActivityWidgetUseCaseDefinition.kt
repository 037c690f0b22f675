/*
 * Koin definition that builds GetActivityWidgetUseCase from three scope bindings: the app service
 * type provider, the ride use case and the in-ride badge state reader.
 */
package app.resources7

import activity.widget2.GetActivityWidgetUseCase
import app.executor.AppServiceTypeProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ride.usecase.GetInRideBadgesState
import ridestate.GetRideUseCase

internal object GetActivityWidgetUseCaseDefinition : Function2<Scope, ParametersHolder, GetActivityWidgetUseCase> {
    @Override
    override fun invoke(scope: Scope, parameters: ParametersHolder): GetActivityWidgetUseCase {
        // Injection parameters are ignored, so callers cannot pass values in at resolution time.
        return GetActivityWidgetUseCase(
            scope.get(AppServiceTypeProvider::class, null, null),
            scope.get(GetRideUseCase::class, null, null),
            scope.get(GetInRideBadgesState::class, null, null)
        )
    }

}
