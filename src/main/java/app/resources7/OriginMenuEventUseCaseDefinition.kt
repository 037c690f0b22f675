/*
 * Constructs OriginMenuEventUseCase from the current-user-id use case and the selected-service
 * stream provider, both resolved unqualified from the scope.
 */
package app.resources7

import app.executor.AppServiceTypeStreamProvider
import app.ride.request.OriginMenuEventUseCase
import app.usecase.GetCurrentUserId
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object OriginMenuEventUseCaseDefinition : Function2<Scope, ParametersHolder, OriginMenuEventUseCase> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): OriginMenuEventUseCase {
        // AppServiceTypeStreamProvider is also the source that AppServiceTypeProviderDefinition
        // uses for getSelectedServiceUseCase.
        return OriginMenuEventUseCase(
            getUserIdUseCase = scope.get(GetCurrentUserId::class, null, null),
            getSelectedServiceUseCase = scope.get(AppServiceTypeStreamProvider::class, null, null)
        )
    }
}
