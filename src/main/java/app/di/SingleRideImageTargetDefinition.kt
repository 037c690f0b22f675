/*
 * Builds a RideImageTarget that needs no dependencies from the scope, and each call of invoke
 * creates a new instance.
 */
package app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import kotlin.jvm.functions.Function2
import ride.usecase.RideImageTarget

object SingleRideImageTargetDefinition: Function2<Scope, ParametersHolder, RideImageTarget> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): RideImageTarget {
        return RideImageTarget()
    }
}
