package app.resources7

import app.contracts.CoreServicesInitFetcher
import app.fenbenix.CoroutineScopeProvider
import app.superapp.ServiceDataSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import superapp.FetchCoreServicesInitUseCase

/**
 * Exposed as CoreServicesInitFetcher. It resolves the same ServiceDataSource type as
 * ServiceCategoryProvider and CoreServiceProvider, plus a coroutine scope provider.
 */
internal object SingleCombinedUseCaseDefinition : Function2<Scope, ParametersHolder, CoreServicesInitFetcher> {
    @Override
    override fun invoke(scope: Scope, parameters: ParametersHolder): CoreServicesInitFetcher {
        return FetchCoreServicesInitUseCase(
            scope.get(ServiceDataSource::class, null, null),
            scope.get(CoroutineScopeProvider::class, null, null)
        )
    }

}
