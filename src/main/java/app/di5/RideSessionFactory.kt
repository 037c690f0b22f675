package app.di5

import org.koin.core.scope.Scope
import ride.session.RideSession
import ride.usecase.AsyncCreateRideRequest
import org.koin.core.parameter.ParametersHolder

object RideSessionFactory : Function2<Scope, ParametersHolder, RideSession> {
    override fun invoke(scope: Scope, params: ParametersHolder): RideSession {
        // Each of the eight arguments is resolved by parameter type, and the result is exposed as
        // RideSession.
        return AsyncCreateRideRequest(
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(), scope.get(), scope.get(),scope.get(),scope.get()
        )
    }
}
