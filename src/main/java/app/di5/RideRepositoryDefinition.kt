/*
 * Serves RideApi2 as a RemoteRideRepository, whose three constructor arguments are all resolved
 * from the scope.
 */
package app.di5

import app.passenger.data.RemoteRideRepository
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import passenger.api.RideApi2

object RideRepositoryDefinition : Function2<Scope, ParametersHolder, RideApi2> {
    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder
    ): RideApi2 {
        // Each argument's type is inferred from the constructor, so every one must have a matching
        // scope registration.
        return RemoteRideRepository(
            scope.get(),
            scope.get(),
            scope.get()
        )
    }
}
