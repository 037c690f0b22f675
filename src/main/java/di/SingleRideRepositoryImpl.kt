package di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.ride.question.RideDataAccess
import app.ride.question.RideRepositoryImpl

/**
 * Declared as RideRepositoryImpl but built as RideRepositoryAdapter, which takes RideDataAccess as
 * getRideQuestionCache.
 */
internal object SingleRideRepositoryImpl : Function2<Scope, ParametersHolder, RideRepositoryImpl> {
    override fun invoke(p1: Scope, p2: ParametersHolder): RideRepositoryImpl =
        app.ride.question.RideRepositoryAdapter(
            getRideQuestionCache = p1.get<RideDataAccess>()
        )
}
