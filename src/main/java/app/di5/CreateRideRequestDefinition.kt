package app.di5

import org.koin.core.scope.Scope
import app.ride.CreateRideRequest
import ride.usecase.AsyncCreateRideRequest
import org.koin.core.parameter.ParametersHolder

object CreateRideRequestDefinition : Function2<Scope, ParametersHolder, CreateRideRequest> {
    override fun invoke(scope: Scope, params: ParametersHolder): CreateRideRequest {
        // Each of the eight arguments is resolved by parameter type, and the result is exposed as
        // CreateRideRequest.
        return AsyncCreateRideRequest(
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(), scope.get(), scope.get(),scope.get(),scope.get()
        )
    }
}
