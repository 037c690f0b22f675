/*
 * Satisfies requests for AppServiceTypeProvider with a GetApplicationServiceType assembled from
 * two scope lookups.
 */
package app.resources7

import app.executor.AppServiceExecutor
import app.executor.AppServiceTypeStreamProvider
import app.servicetype.GetApplicationServiceType
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.executor.AppServiceTypeProvider

object AppServiceTypeProviderDefinition : Function2<Scope, ParametersHolder, AppServiceTypeProvider> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): AppServiceTypeProvider {
        // AppServiceExecutor fills getCurrentServiceUseCase and AppServiceTypeStreamProvider fills
        // getSelectedServiceUseCase; both lookups use no qualifier and must succeed before the
        // object exists.
        return GetApplicationServiceType(
            getCurrentServiceUseCase = scope.get(AppServiceExecutor::class, null, null),
            getSelectedServiceUseCase = scope.get(AppServiceTypeStreamProvider::class, null, null)
        )
    }
}
