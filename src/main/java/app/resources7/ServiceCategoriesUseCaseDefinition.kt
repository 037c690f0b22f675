package app.resources7

import domain.ServiceCategoriesUseCase
import app.superapp.ServiceCategoryProvider
import app.superapp.SuperAppInitRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The category provider reads from SuperAppInitRepository and is exposed only through the
 * ServiceCategoriesUseCase contract.
 */
internal object ServiceCategoriesUseCaseDefinition : Function2<Scope, ParametersHolder, ServiceCategoriesUseCase> {
    @Override
    override fun invoke(scope: Scope, parameters: ParametersHolder): ServiceCategoriesUseCase {
        return ServiceCategoryProvider(
            scope.get(SuperAppInitRepository::class, null, null)
        )
    }

}
