package di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.ride.question.GetRideQuestionUseCase
import app.ride.question.RideCache
import app.ride.question.RideQuestionStore
import ridestate.GetRideUseCase

/**
 * Needs the ride, RideCache and RideQuestionStore; all three come from the scope, and no parameters
 * are read.
 */
internal object SingleGetRideQuestionUseCase : Function2<Scope, ParametersHolder, GetRideQuestionUseCase> {
    override fun invoke(p1: Scope, p2: ParametersHolder): GetRideQuestionUseCase =
        app.ride.question.GetRideQuestionUseCase(
            getRideUseCase = p1.get<GetRideUseCase>(),
            rideCache = p1.get<RideCache>(),
            rideQuestionStore = p1.get<RideQuestionStore>()
        )
}
