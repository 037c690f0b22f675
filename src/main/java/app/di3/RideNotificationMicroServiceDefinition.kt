/*
 * Assembles a RideNotificationMicroService from six scope bindings: the Context, the notification
 * service, the show-up notification and profile-bitmap use cases, the pushed-notification store
 * and the dispatcher provider.
 */
package app.di3

import android.content.Context
import app.driver.PushedNotificationDataStore
import app.flow.CoroutineDispatcherProvider
import app.notification.showup.UpdateProfileBitmapUseCase
import app.notification.showup.ShowUpNotificationUseCase
import notification.ride.RideNotificationMicroService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import taxi.tap30.passenger.data.NotificationService

/**
 * NotificationService fills notificationHandler and ShowUpNotificationUseCase fills
 * getShowUpNotification; named arguments keep this wiring independent of the constructor's
 * parameter order.
 */
internal val RideNotificationMicroServiceDefinition: Function2<Scope, ParametersHolder, RideNotificationMicroService> =
    lambda@{ scope, _ ->
        RideNotificationMicroService(
            context = scope.get(Context::class, null, null),
            notificationHandler = scope.get(NotificationService::class, null, null),
            getShowUpNotification = scope.get(ShowUpNotificationUseCase::class, null, null),
            pushedNotificationDataStore = scope.get(PushedNotificationDataStore::class, null, null),
            updateProfileBitmapUseCase = scope.get(UpdateProfileBitmapUseCase::class, null, null),
            coroutineDispatcherProvider = scope.get(CoroutineDispatcherProvider::class, null, null),
        )
    }
