/*
 * Creates the NotificationService by passing the Android Context from the scope to
 * NotificationServiceImpl; the call throws if no Context is bound.
 */
package app.di5

import android.content.Context
import notification.NotificationServiceImpl
import org.koin.core.scope.Scope
import taxi.tap30.passenger.data.NotificationService
import org.koin.core.parameter.ParametersHolder

internal object NotificationServiceDefinition :
    (Scope, ParametersHolder) -> NotificationService {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): NotificationService {
        return NotificationServiceImpl(scope.get<Context>())
    }
}
