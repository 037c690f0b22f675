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
    override fun invoke(p1: Scope, p2: ParametersHolder): UpdatePollingFrequencyUseCase {
        return UpdatePollingFrequencyUseCase(
            rideRepository = p1.get(RideApi2::class, null, null),
            getCurrentCoreService = p1.get(CurrentCoreServiceProvider::class, null, null)
        )
    }
}
