/*
 * Creates GetRideWithExtraInfo from three scope lookups, each resolved by the type of the matching
 * constructor parameter; parameters go unused.
 */
package app.di5

import org.koin.core.scope.Scope
import ride.usecase.GetRideWithExtraInfo
import org.koin.core.parameter.ParametersHolder

object GetRideWithExtraInfoDefinition : Function2<Scope, ParametersHolder, GetRideWithExtraInfo> {
    override fun invoke(scope: Scope, params: ParametersHolder): GetRideWithExtraInfo {
        return GetRideWithExtraInfo(
            scope.get(), scope.get(), scope.get())
    }
}
