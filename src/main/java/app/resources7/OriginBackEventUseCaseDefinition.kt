/*
 * Koin definition that builds OriginBackEventUseCase from GetCurrentUserId and
 * AppServiceTypeStreamProvider, rather than the AppServiceTypeProvider that
 * GetActivityWidgetUseCaseDefinition resolves.
 */
package app.resources7

import app.executor.AppServiceTypeStreamProvider
import app.ride.request.OriginBackEventUseCase
import app.usecase.GetCurrentUserId
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object OriginBackEventUseCaseDefinition :
    Function2<Scope, ParametersHolder, OriginBackEventUseCase> {
    @Override
    override fun invoke(scope: Scope, parameters: ParametersHolder): OriginBackEventUseCase {
        return OriginBackEventUseCase(
            scope.get(GetCurrentUserId::class, null, null),
            scope.get(AppServiceTypeStreamProvider::class, null, null)
        )
    }

}
