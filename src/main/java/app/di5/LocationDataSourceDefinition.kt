package app.di5

import org.koin.core.scope.Scope
import app.passenger.data.LocationRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import passenger.api.LocationRepository

/**
 * Serves LocationRepository as LocationRepositoryImpl, whose one dependency is resolved from the
 * scope by type.
 */
object LocationDataSourceDefinition : Function2<Scope, ParametersHolder, LocationRepository> {
    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder
    ): LocationRepository = LocationRepositoryImpl(scope.get())
}
