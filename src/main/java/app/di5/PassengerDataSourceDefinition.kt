package app.di5

import android.content.Context
import notification.NotificationServiceImpl
import org.koin.core.scope.Scope
import taxi.tap30.passenger.data.NotificationService

internal object PassengerDataSourceDefinition :
    (Scope, fp.a_2) -> NotificationService {
    override fun invoke(scope: Scope, parametersHolder: fp.a_2): NotificationService {
        // Needs a Context registered in the scope; without one, get throws before construction.
        return NotificationServiceImpl(scope.get<Context>())
    }
}
