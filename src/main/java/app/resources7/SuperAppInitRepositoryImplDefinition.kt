/*
 * Koin definition that builds SuperAppInitRepositoryImpl on top of SuperAppApi; its result type is
 * the concrete class, not the SuperAppInitRepository interface that other definitions here
 * resolve.
 */
package app.resources7

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import superapp.data.SuperAppApi
import superapp.data.SuperAppInitRepositoryImpl

internal object SuperAppInitRepositoryImplDefinition : Function2<Scope, ParametersHolder, SuperAppInitRepositoryImpl> {
    @Override
    override fun invoke(scope: Scope, parameters: ParametersHolder): SuperAppInitRepositoryImpl {
        return SuperAppInitRepositoryImpl(
            scope.get(SuperAppApi::class, null, null)
        )
    }

}
