package app.resources7

import app.coreservice.CurrentCoreServiceProvider
import app.superapp.UpdatePollingFrequencyUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import passenger.api.RideApi

/**
 * RideApi goes into localLocationAPI and CurrentCoreServiceProvider into serviceCoreController;
 * named arguments keep that pairing explicit.
 */
object HomeFactory11 : Function2<Scope, ParametersHolder, UpdatePollingFrequencyUseCase> {
    override fun invoke(p1: Scope, p2: ParametersHolder): UpdatePollingFrequencyUseCase {
        return UpdatePollingFrequencyUseCase(
            localLocationAPI = p1.get(RideApi::class, null, null),
            serviceCoreController = p1.get(CurrentCoreServiceProvider::class, null, null)
        )
    }
}
