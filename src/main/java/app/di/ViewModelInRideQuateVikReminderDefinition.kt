/*
 * Builds an InRideQuateVikReminderViewModel from six scope lookups passed in constructor order,
 * where five types come from the constructor's parameters and the last is fixed to
 * CoroutineDispatcherProvider.
 */
package app.di

import app.flow.CoroutineDispatcherProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import quatevik.viewmodel.InRideQuateVikReminderViewModel
import kotlin.jvm.functions.Function2

object ViewModelInRideQuateVikReminderDefinition: Function2<Scope, ParametersHolder, InRideQuateVikReminderViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): InRideQuateVikReminderViewModel {
        return InRideQuateVikReminderViewModel(
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get<CoroutineDispatcherProvider>()
        )
    }
}
