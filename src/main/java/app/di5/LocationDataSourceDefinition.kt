package app.di5

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import passenger.api.SmartLocationApi
import taxi.tap30.passenger.data.repository.LocationRepositoryImp

/**
 * Serves the location repository (SmartLocationApi) as LocationRepositoryImp, whose one dependency
 * (LocationApi) is resolved from the scope by type.
 */
object LocationDataSourceDefinition : Function2<Scope, ParametersHolder, SmartLocationApi> {
    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder
    ): SmartLocationApi = LocationRepositoryImp(scope.get())
}
