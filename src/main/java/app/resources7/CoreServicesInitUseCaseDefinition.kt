package app.resources7

import app.fenbenix.CoroutineScopeProvider
import app.superapp.CoreServicesInitUseCase
import app.superapp.SuperAppInitRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import superapp.FetchCoreServicesInitUseCase

/**
 * Exposed as CoreServicesInitUseCase. It resolves the same SuperAppInitRepository type as
 * ServiceCategoryProvider and CoreServiceProvider, plus a coroutine scope provider.
 */
internal object CoreServicesInitUseCaseDefinition : Function2<Scope, ParametersHolder, CoreServicesInitUseCase> {
    @Override
    override fun invoke(scope: Scope, parameters: ParametersHolder): CoreServicesInitUseCase {
        return FetchCoreServicesInitUseCase(
            scope.get(SuperAppInitRepository::class, null, null),
            scope.get(CoroutineScopeProvider::class, null, null)
        )
    }

}
