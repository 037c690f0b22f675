/*
 * Supplies RideSchedulerImpl as RideScheduler, constructed on each invoke with the context
 * resolved from the scope.
 */
package app.di5

import app.ride.schedule.RideScheduler
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import scheduler.RideSchedulerImpl

object RideSchedulerDefinition : (Scope, ParametersHolder) -> RideScheduler {
    override fun invoke(scope: Scope, parameters: ParametersHolder) =
        RideSchedulerImpl(context = scope.get())
}
