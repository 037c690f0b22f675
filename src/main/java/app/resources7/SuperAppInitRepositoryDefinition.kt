/*
 * Binds the SuperAppInitRepository interface to SuperAppInitRepositoryImpl by fetching the
 * implementation from the scope instead of constructing it.
 */
package app.resources7

import app.superapp.SuperAppInitRepository
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import superapp.data.SuperAppInitRepositoryImpl

internal object SuperAppInitRepositoryDefinition : Function2<Scope, ParametersHolder, SuperAppInitRepository> {
        override fun invoke(
            scope: Scope,
            parametersHolder: ParametersHolder
        ): SuperAppInitRepository {
            // The implementation's own definition decides its lifetime, and this lookup fails if
            // no SuperAppInitRepositoryImpl is registered.
            return scope.get<SuperAppInitRepositoryImpl>()
        }
    }
