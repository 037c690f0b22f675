/*
 * Creates a RideQuestionNotificationMicroService from the notification service, the ride and
 * ride-question use cases, and the dispatcher provider found in the scope.
 */
package app.di3

import app.flow.CoroutineDispatcherProvider
import app.ride.question.GetRideQuestionUseCase
import ridestate.GetRideUseCase
import notification.ride.RideQuestionNotificationMicroService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import taxi.tap30.passenger.data.NotificationService

/**
 * The four dependencies are passed positionally in constructor order; the ParametersHolder is
 * ignored.
 */
internal val RideQuestionNotificationMicroServiceDefinition: Function2<Scope, ParametersHolder, RideQuestionNotificationMicroService> =
    lambda@{ scope, _ ->
        RideQuestionNotificationMicroService(
            scope.get(NotificationService::class, null, null),
            scope.get(GetRideUseCase::class, null, null),
            scope.get(GetRideQuestionUseCase::class, null, null),
            scope.get(CoroutineDispatcherProvider::class, null, null),
        )
    }
