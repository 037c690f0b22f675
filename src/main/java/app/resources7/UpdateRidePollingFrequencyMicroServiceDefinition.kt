package app.resources7

import app.flow.CoroutineDispatcherProvider
import app.superapp.UpdateRidePollingFrequencyMicroService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object UpdateRidePollingFrequencyMicroServiceDefinition : Function2<Scope, ParametersHolder, UpdateRidePollingFrequencyMicroService> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): UpdateRidePollingFrequencyMicroService {
        // Resolves UpdatePollingFrequencyUseCase, the type UpdatePollingFrequencyUseCaseDefinition returns, so that
        // definition and a dispatcher provider must both be registered when this is requested.
        return UpdateRidePollingFrequencyMicroService(
            updatePollingFrequencyUseCase = scope.get(
                app.superapp.UpdatePollingFrequencyUseCase::class,
                null,
                null
            ),
            coroutineDispatcherProvider = scope.get(
                CoroutineDispatcherProvider::class,
                null,
                null
            )
        )
    }
}
