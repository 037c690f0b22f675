package di

import app.config.AppConfigRepository
import events.RideEventBus
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.ride.question.GetRideQuestionUseCase
import app.ride.question.RideCache

/**
 * Needs config, RideCache and RideEventBus; all three come from the scope, and no parameters are
 * read.
 */
internal object SingleGetRideQuestionUseCase : Function2<Scope, ParametersHolder, GetRideQuestionUseCase> {
    override fun invoke(p1: Scope, p2: ParametersHolder): GetRideQuestionUseCase =
        app.ride.question.GetRideQuestionUseCase(
            configRepository = p1.get<AppConfigRepository>(),
            cache = p1.get<RideCache>(),
            eventBus = p1.get<RideEventBus>()
        )
}
