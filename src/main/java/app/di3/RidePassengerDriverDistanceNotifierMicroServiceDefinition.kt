/*
 * Builds the driver-distance notifier micro service from the proximity availability use case, the
 * proximity checker, the proximity upload use case, app config and dispatchers, all resolved
 * unqualified from the scope.
 */
package app.di3

import app.config.AppConfigRepository
import app.flow.CoroutineDispatcherProvider
import app.ride.proximity.RidePassengerDriverDistanceNotifierMicroService
import app.ride.proximity2.DriverProximityChecker
import app.ride.proximity2.GetProximityAvailabilityUseCase
import app.ride.proximity2.SendDriverProximityToServerUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Arguments are positional and must follow the constructor's parameter order; because all five
 * types differ, a mismatch fails to compile.
 */
internal val RidePassengerDriverDistanceNotifierMicroServiceDefinition: Function2<Scope, ParametersHolder, RidePassengerDriverDistanceNotifierMicroService> =
    lambda@{ scope, _ ->
        RidePassengerDriverDistanceNotifierMicroService(
            scope.get(GetProximityAvailabilityUseCase::class, null, null),
            scope.get(DriverProximityChecker::class, null, null),
            scope.get(SendDriverProximityToServerUseCase::class, null, null),
            scope.get(AppConfigRepository::class, null, null),
            scope.get(CoroutineDispatcherProvider::class, null, null),
        )
    }
