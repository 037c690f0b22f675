/*
 * Binds RideSchedulerActionsImpl as RideSchedulerActions, passing a context resolved from the Koin
 * scope; the passed parameters are ignored.
 */
package app.di5

import app.ride.schedule.RideSchedulerActions
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import scheduler.RideSchedulerActionsImpl

object RideSchedulerActionsDefinition : (Scope, ParametersHolder) -> RideSchedulerActions {
    override fun invoke(scope: Scope, parameters: ParametersHolder) =
        RideSchedulerActionsImpl(context = scope.get())
}
