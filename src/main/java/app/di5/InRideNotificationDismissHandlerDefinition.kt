/*
 * Koin definition that wires InRideNotificationDismissHandler with the ride use case, the
 * notification service and a dispatcher provider, each taken from the scope by type with no
 * qualifier.
 */
package app.di5

import app.flow.CoroutineDispatcherProvider
import ridestate.GetRideUseCase
import app.usecase.InRideNotificationDismissHandler
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import taxi.tap30.passenger.data.NotificationService

internal object InRideNotificationDismissHandlerDefinition :
    (Scope, ParametersHolder) -> InRideNotificationDismissHandler {
    override fun invoke(directScope: Scope, args: ParametersHolder): InRideNotificationDismissHandler {
        // The argument order must match the handler's constructor: first the ride use case, then
        // the notification service, then the dispatcher provider.
        return InRideNotificationDismissHandler(
            directScope.get(GetRideUseCase::class, null, null),
            directScope.get(NotificationService::class, null, null),
            directScope.get(CoroutineDispatcherProvider::class, null, null)
        )
    }
}
