/*
 * Creates SetRideRatingStatusUseCase; scope.get names no type, so Koin resolves whatever type the
 * rideRepository constructor parameter declares.
 */
package di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ride.SetRideRatingStatusUseCase

internal object FactorySetRideRatingStatusUseCase : Function2<Scope, ParametersHolder, SetRideRatingStatusUseCase> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): SetRideRatingStatusUseCase =
        ride.SetRideRatingStatusUseCase(
            rideRepository = scope.get()
        )
}
