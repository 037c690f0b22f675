/*
 * Assembles the passenger-driver distance notifier from five scope bindings: the proximity
 * availability use case, the proximity checker, the server-sending use case, the app config
 * repository and the dispatcher provider; definition parameters are ignored.
 */
package di

import app.config.AppConfigRepository
import app.flow.CoroutineDispatcherProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.ride.proximity.RidePassengerDriverDistanceNotifierMicroService
import app.ride.proximity2.DriverProximityChecker
import app.ride.proximity2.GetProximityAvailabilityUseCase
import app.ride.proximity2.SendDriverProximityToServerUseCase

internal object FactoryDistanceNotifierMicroService : Function2<Scope, ParametersHolder, RidePassengerDriverDistanceNotifierMicroService> {
    /**
     * Each scope.get resolves at creation time in argument order, so an unregistered type among
     * the five fails this call before the notifier exists.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): RidePassengerDriverDistanceNotifierMicroService =
        app.ride.proximity.RidePassengerDriverDistanceNotifierMicroService(
            getProximityAvailabilityUseCase = scope.get<GetProximityAvailabilityUseCase>(),
            getRideEligibilityForProximityUseCase = scope.get<DriverProximityChecker>(),
            sendDriverProximityToServerUseCase = scope.get<SendDriverProximityToServerUseCase>(),
            appConfigDataStore = scope.get<AppConfigRepository>(),
            dispatcher = scope.get<CoroutineDispatcherProvider>()
        )
}
