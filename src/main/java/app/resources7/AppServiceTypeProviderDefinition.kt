package app.resources7

import app.executor.AppServiceExecutor
import app.executor.AppServiceTypeStreamProvider
import app.servicetype.GetApplicationServiceType
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.executor.AppServiceTypeProvider

/**
 * Exposed as AppServiceTypeProvider; needs the executor plus the stream provider that the origin
 * menu use case also resolves.
 */
object AppServiceTypeProviderDefinition : Function2<Scope, ParametersHolder, AppServiceTypeProvider> {
    override fun invoke(p1: Scope, p2: ParametersHolder): AppServiceTypeProvider {
        return GetApplicationServiceType(
            getCurrentServiceUseCase = p1.get(AppServiceExecutor::class, null, null),
            getSelectedServiceUseCase = p1.get(AppServiceTypeStreamProvider::class, null, null)
        )
    }
}
