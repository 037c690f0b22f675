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
    override fun invoke(scope: Scope, parameters: ParametersHolder): GetRideQuestionUseCase =
        app.ride.question.GetRideQuestionUseCase(
            getRideUseCase = scope.get<GetRideUseCase>(),
            rideCache = scope.get<RideCache>(),
            rideQuestionStore = scope.get<RideQuestionStore>()
        )
}
