/*
 * Constructs UpdatePollingFrequencyUseCase, the dependency that
 * UpdateRidePollingFrequencyMicroServiceDefinition resolves, from a ride API and the current core
 * service provider.
 */
package app.resources7

import coreservice.CurrentCoreServiceProvider
import app.superapp.UpdatePollingFrequencyUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import passenger.api.RideApi2

/**
 * RideApi2 goes into rideRepository and CurrentCoreServiceProvider into getCurrentCoreService;
 * named arguments keep that pairing explicit.
 */
object UpdatePollingFrequencyUseCaseDefinition : Function2<Scope, ParametersHolder, UpdatePollingFrequencyUseCase> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): UpdatePollingFrequencyUseCase {
        // Both come from unqualified lookups, so each needs a default binding, or this invoke
        // throws before the use case is created.
        return UpdatePollingFrequencyUseCase(
            rideRepository = scope.get(RideApi2::class, null, null),
            getCurrentCoreService = scope.get(CurrentCoreServiceProvider::class, null, null)
        )
    }
}
