package di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.ride.question.RideDataAccess
import retrofit2.Retrofit

/**
 * Each call creates a new Retrofit proxy for RideDataAccess.
 */
internal object SingleRideDataAccess : Function2<Scope, ParametersHolder, RideDataAccess> {
    override fun invoke(p1: Scope, p2: ParametersHolder): RideDataAccess =
        p1.get<Retrofit>().create(RideDataAccess::class.java)
}
