package app.di5

import app.passenger.data.InMemoryQuateVikReminderRepository
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import passenger.api.QuateVikReminderDao

/**
 * Serves QuateVikReminderDao with the in-memory implementation; its dependency is resolved from
 * the scope.
 */
object QuateVikReminderDaoDefinition : Function2<Scope, ParametersHolder, QuateVikReminderDao> {
    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder
    ): QuateVikReminderDao = InMemoryQuateVikReminderRepository(scope.get())
}
