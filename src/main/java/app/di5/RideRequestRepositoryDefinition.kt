/*
 * Registers RideRequestRepositoryImpl from the app.di package under RideRequestDataStore. It is
 * constructed with no dependencies from the scope.
 */
package app.di5

import app.di.RideRequestRepositoryImpl
import riderequest.RideRequestDataStore
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object RideRequestRepositoryDefinition : Function2<Scope, ParametersHolder, RideRequestDataStore> {
    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder
    ): RideRequestDataStore = RideRequestRepositoryImpl()
}
