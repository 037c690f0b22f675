package app.di5

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import core.CoreRepository
import core.CoreRepositoryImpl

object CoreRepositoryDefinition : Function2<Scope, ParametersHolder, CoreRepository> {
    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder
    ): CoreRepository {
        // The arguments are resolved by their parameter types, so each type must be resolvable
        // from the scope.
        return CoreRepositoryImpl(
            scope.get(),
            scope.get(),
            scope.get()
        )
    }
}
