/*
 * Builds DriverProximityChecker from four scope bindings: the ride source, the user location
 * source, SessionStore passed as getLocationsDistance, and the app config repository.
 */
package di

import app.config.AppConfigRepository
import ridestate.GetRideUseCase
import app.location4.LocationSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.ride.proximity2.DriverProximityChecker
import app.location.SessionStore

internal object SingleDriverProximityChecker : Function2<Scope, ParametersHolder, DriverProximityChecker> {
    /**
     * Definition parameters are ignored; creation fails if any of the four types is unregistered.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): DriverProximityChecker =
        app.ride.proximity2.DriverProximityChecker(
            getRideUseCase = scope.get<GetRideUseCase>(),
            userLocationDataStore = scope.get<LocationSource>(),
            getLocationsDistance = scope.get<SessionStore>(),
            appConfigDataStore = scope.get<AppConfigRepository>()
        )
}
