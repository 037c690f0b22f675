package di

import app.config.AppConfigRepository
import app.flow.CoroutineDispatcherProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.ride.proximity.RidePassengerDriverDistanceNotifierMicroService
import app.ride.proximity2.DriverProximityChecker
import app.ride.proximity2.GetProximityAvailabilityUseCase
import app.ride.proximity2.SendDriverProximityToServerUseCase

/**
 * All five dependencies come from the scope. AppConfigRepository is also requested by
 * DriverProximityChecker and GetProximityAvailabilityUseCase, so all three resolve against the
 * same registered type.
 */
internal object FactoryDistanceNotifierMicroService : Function2<Scope, ParametersHolder, RidePassengerDriverDistanceNotifierMicroService> {
    override fun invoke(p1: Scope, p2: ParametersHolder): RidePassengerDriverDistanceNotifierMicroService =
        app.ride.proximity.RidePassengerDriverDistanceNotifierMicroService(
            getProximityAvailabilityUseCase = p1.get<GetProximityAvailabilityUseCase>(),
            getRideEligibilityForProximityUseCase = p1.get<DriverProximityChecker>(),
            sendDriverProximityToServerUseCase = p1.get<SendDriverProximityToServerUseCase>(),
            appConfigDataStore = p1.get<AppConfigRepository>(),
            dispatcher = p1.get<CoroutineDispatcherProvider>()
        )
}
