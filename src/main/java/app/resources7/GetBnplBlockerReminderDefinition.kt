/*
 * Constructs GetBNPLBlockerReminder from two dependencies that Koin resolves from the current
 * scope by type.
 */
package app.resources7

import app.ride.request.GetBNPLBlockerReminder
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

val GetBnplBlockerReminderDefinition: Scope.(ParametersHolder) -> GetBNPLBlockerReminder = {
    GetBNPLBlockerReminder(get(), get())
}
