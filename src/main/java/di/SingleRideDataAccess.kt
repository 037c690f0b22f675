/*
 * Lets Retrofit generate a RideDataAccess implementation from the scope's Retrofit instance;
 * definition parameters are ignored.
 */
package di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.ride.question.RideDataAccess
import retrofit2.Retrofit

internal object SingleRideDataAccess : Function2<Scope, ParametersHolder, RideDataAccess> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): RideDataAccess =
        scope.get<Retrofit>().create(RideDataAccess::class.java)
}
