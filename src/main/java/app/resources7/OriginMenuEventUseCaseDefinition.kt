package app.resources7

import app.executor.AppServiceTypeStreamProvider
import app.ride.request.OriginMenuEventUseCase
import app.usecase.GetCurrentUserId
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Needs both GetCurrentUserId and AppServiceTypeStreamProvider registered; resolution fails if
 * either is missing.
 */
object OriginMenuEventUseCaseDefinition : Function2<Scope, ParametersHolder, OriginMenuEventUseCase> {
    override fun invoke(p1: Scope, p2: ParametersHolder): OriginMenuEventUseCase {
        return OriginMenuEventUseCase(
            getUserIdUseCase = p1.get(GetCurrentUserId::class, null, null),
            getSelectedServiceUseCase = p1.get(AppServiceTypeStreamProvider::class, null, null)
        )
    }
}
