/*
 * Koin definition that wires CoreServiceProvider to the SuperAppInitRepository binding and to
 * AppServiceTypeProvider, with injection parameters left unused.
 */
package app.resources7

import app.executor.AppServiceTypeProvider
import coreservice.CurrentCoreServiceProvider
import app.superapp.CoreServiceProvider
import app.superapp.SuperAppInitRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Built from SuperAppInitRepository and AppServiceTypeProvider. Injection sites see only the
 * CurrentCoreServiceProvider contract, not CoreServiceProvider.
 */
internal object CurrentCoreServiceProviderDefinition :
    Function2<Scope, ParametersHolder, CurrentCoreServiceProvider> {
    @Override
    override fun invoke(scope: Scope, parameters: ParametersHolder): CurrentCoreServiceProvider {
        // Unqualified, so it resolves the same SuperAppInitRepository binding that
        // ServiceCategoriesUseCaseDefinition and CoreServicesInitUseCaseDefinition use; whether
        // they share one instance depends on how that binding is declared.
        return CoreServiceProvider(
            scope.get(SuperAppInitRepository::class, null, null),
            scope.get(AppServiceTypeProvider::class, null, null)
        )
    }

}
