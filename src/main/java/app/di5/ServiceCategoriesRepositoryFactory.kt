package app.di5

import app.passenger.data.ServiceCategoryRepositoryImp
import org.koin.core.scope.Scope
import passenger.api.ServiceCategoryStore

object ServiceCategoriesRepositoryFactory : Function2<Scope, fp.a_2, ServiceCategoryStore> {
    override fun invoke(scope: Scope, params: fp.a_2): ServiceCategoryStore {
        // The repository needs one dependency, taken from the scope by its parameter type.
        return ServiceCategoryRepositoryImp(scope.get())
    }
}
