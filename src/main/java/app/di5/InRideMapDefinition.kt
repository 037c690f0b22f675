/*
 * Koin definition that creates InRideMap from the AppConfigApi resolved in the current scope; the
 * parameters holder is not used.
 */
package app.di5

import app.map5.InRideMap
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import passenger.api.AppConfigApi

internal object InRideMapDefinition : (Scope, ParametersHolder) -> InRideMap {
    override fun invoke(directScope: Scope, args: ParametersHolder): InRideMap {
        return InRideMap(directScope.get(AppConfigApi::class, null, null))
    }
}
