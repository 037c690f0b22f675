/*
 * Binds ServiceCategoryStore to ServiceCategoryRepositoryImp, passing it one dependency that Koin
 * resolves from the scope by parameter type.
 */
package app.di5

import app.passenger.data.ServiceCategoryRepositoryImp
import org.koin.core.scope.Scope
import passenger.api.ServiceCategoryStore
import org.koin.core.parameter.ParametersHolder

object ServiceCategoriesRepositoryFactory : Function2<Scope, ParametersHolder, ServiceCategoryStore> {
    override fun invoke(scope: Scope, params: ParametersHolder): ServiceCategoryStore {
        return ServiceCategoryRepositoryImp(scope.get())
    }
}
