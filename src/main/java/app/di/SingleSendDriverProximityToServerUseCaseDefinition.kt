package app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.ride.proximity2.SendDriverProximityToServerUseCase
import passenger.api.RideApi2

/**
 * Builds the use case from the RideApi2 bound in the scope. Definition parameters are ignored, so
 * callers need pass none.
 */
val SingleSendDriverProximityToServerUseCaseDefinition: Function2<Scope, ParametersHolder, SendDriverProximityToServerUseCase> =
    { scope: Scope, _: ParametersHolder ->
        val rideApi: RideApi2 = scope.get()
        SendDriverProximityToServerUseCase(rideApi)

    }
