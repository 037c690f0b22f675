package app.resources7

import app.superapp.SuperAppInitRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import superapp.data.SuperAppInitRepositoryImpl

internal object SingleAliasLookupDefinition : Function2<Scope, ParametersHolder, SuperAppInitRepository> {
    @Override
    override fun invoke(scope: Scope, parameters: ParametersHolder): SuperAppInitRepository {
        // Delegates to the concrete type's own binding, so the interface resolves to whatever that
        // binding yields.
        return scope.get(SuperAppInitRepositoryImpl::class, null, null)
    }

}
