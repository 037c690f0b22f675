package app.resources7

import app.flow.CoroutineDispatcherProvider
import app.superapp.UpdateRidePollingFrequencyMicroService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object UpdateRidePollingFrequencyMicroServiceDefinition : Function2<Scope, ParametersHolder, UpdateRidePollingFrequencyMicroService> {
    override fun invoke(
        p1: Scope,
        p2: ParametersHolder
    ): UpdateRidePollingFrequencyMicroService {
        // Resolves UpdatePollingFrequencyUseCase, the type UpdatePollingFrequencyUseCaseDefinition returns, so that
        // definition and a dispatcher provider must both be registered when this is requested.
        return UpdateRidePollingFrequencyMicroService(
            updatePollingFrequencyUseCase = p1.get(
                app.superapp.UpdatePollingFrequencyUseCase::class,
                null,
                null
            ),
            coroutineDispatcherProvider = p1.get(
                CoroutineDispatcherProvider::class,
                null,
                null
            )
        )
    }
}
