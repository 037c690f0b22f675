/*
 * Assembles a PriceInfoUpdateFrequencyUseCase from three dependencies resolved from the scope.
 */
package app.di5

import passenger.api.RideApi2
import app.api.errors.AuthProvider
import app.api.errors.AuthTokenStore
import org.koin.core.scope.Scope
import ride.PriceInfoUpdateFrequencyUseCase
import org.koin.core.parameter.ParametersHolder

internal object PriceInfoUpdateFrequencyUseCaseDefinition : (Scope, ParametersHolder) -> PriceInfoUpdateFrequencyUseCase {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): PriceInfoUpdateFrequencyUseCase {
        // useCaseExecutor gets the AuthProvider binding and postExecutionThread gets the
        // AuthTokenStore binding, which are the types IoSchedulerDefinition and
        // MainThreadSchedulerDefinition produce; any missing binding makes this throw.
        return PriceInfoUpdateFrequencyUseCase(
            useCaseExecutor = scope.get<AuthProvider>(),
            postExecutionThread = scope.get<AuthTokenStore>(),
            rideRepository = scope.get<RideApi2>()
        )
    }
}
