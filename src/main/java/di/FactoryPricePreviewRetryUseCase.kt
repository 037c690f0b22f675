/*
 * Creates the in-ride price preview retry use case, handing it the state property of the scope's
 * AppStateProvider rather than the provider itself.
 */
package di

import appstate.AppStateProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ride.usecase.InRideOptionsPricePreviewRetryUseCase

internal object FactoryPricePreviewRetryUseCase : Function2<Scope, ParametersHolder, InRideOptionsPricePreviewRetryUseCase> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): InRideOptionsPricePreviewRetryUseCase =
        ride.usecase.InRideOptionsPricePreviewRetryUseCase(
            backgroundStatusFlow = scope.get<AppStateProvider>().state
        )
}
