/*
 * Creates RemoteRideHistoryRepository with one dependency resolved from the scope by its
 * constructor parameter type, returned under its concrete type.
 */
package app.di5

import ridehistory2.RemoteRideHistoryRepository
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object TripHistoryFactory : Function2<Scope, ParametersHolder, RemoteRideHistoryRepository> {
    override fun invoke(scope: Scope, params: ParametersHolder): RemoteRideHistoryRepository{
        return  RemoteRideHistoryRepository(scope.get())
    }
}
