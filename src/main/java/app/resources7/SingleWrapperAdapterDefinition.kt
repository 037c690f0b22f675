package app.resources7

import app.contracts.ServiceCategorySource
import app.superapp.ServiceCategoryProvider
import app.superapp.ServiceDataSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The category provider reads from ServiceDataSource and is exposed only through the
 * ServiceCategorySource contract.
 */
internal object SingleWrapperAdapterDefinition : Function2<Scope, ParametersHolder, ServiceCategorySource> {
    @Override
    override fun invoke(scope: Scope, parameters: ParametersHolder): ServiceCategorySource {
        return ServiceCategoryProvider(
            scope.get(ServiceDataSource::class, null, null)
        )
    }

}
