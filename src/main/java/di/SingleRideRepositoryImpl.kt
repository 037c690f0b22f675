/*
 * Creates a RideRepositoryImpl over whatever RideDataAccess the scope resolves; no parameters are
 * read, and an unregistered RideDataAccess makes creation fail.
 */
package di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.ride.question.RideDataAccess
import app.ride.question.RideRepositoryImpl

/**
 * Builds RideRepositoryImpl over RideDataAccess.
 */
internal object SingleRideRepositoryImpl : Function2<Scope, ParametersHolder, RideRepositoryImpl> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): RideRepositoryImpl =
        RideRepositoryImpl(
            rideDataAccess = scope.get<RideDataAccess>()
        )
}
