/*
 * Registers FaqRepositoryImpl under TicketApi, so callers must request TicketApi. Its one
 * dependency comes from the scope.
 */
package app.di5

import app.passenger.data.FaqRepositoryImpl
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import passenger.api.TicketApi

object FaqRepositoryDefinition : Function2<Scope, ParametersHolder, TicketApi> {
    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder
    ): TicketApi = FaqRepositoryImpl(scope.get())
}
