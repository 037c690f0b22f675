package app.resources7

import app.executor.AppServiceTypeProvider
import app.contracts.CurrentCoreServiceProvider
import app.superapp.CoreServiceProvider
import app.superapp.ServiceDataSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Built from ServiceDataSource and AppServiceTypeProvider. Injection sites see only the
 * CurrentCoreServiceProvider contract, not CoreServiceProvider.
 */
internal object SingleBoundServiceDefinition :
    Function2<Scope, ParametersHolder, CurrentCoreServiceProvider> {
    @Override
    override fun invoke(scope: Scope, parameters: ParametersHolder): CurrentCoreServiceProvider {
        return CoreServiceProvider(
            scope.get(ServiceDataSource::class, null, null),
            scope.get(AppServiceTypeProvider::class, null, null)
        )
    }

}
