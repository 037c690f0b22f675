/*
 * Creates GetProximityAvailabilityUseCase from the service type provider and the app config
 * repository in the scope. The distance notifier factory in this package requests this type as one
 * of its inputs.
 */
package di

import app.config.AppConfigRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.ride.proximity2.GetProximityAvailabilityUseCase
import app.executor.AppServiceTypeProvider

internal object SingleGetProximityAvailabilityUseCase : Function2<Scope, ParametersHolder, GetProximityAvailabilityUseCase> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): GetProximityAvailabilityUseCase =
        app.ride.proximity2.GetProximityAvailabilityUseCase(
            getApplicationServiceTypeUseCase = scope.get<AppServiceTypeProvider>(),
            appConfigDataStore = scope.get<AppConfigRepository>()
        )
}
