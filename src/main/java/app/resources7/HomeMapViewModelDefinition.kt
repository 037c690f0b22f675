/*
 * Builds a HomeMapState, not a view model, from a map movement manager and an app repository. Both
 * are resolved by their constructor parameter types.
 */
package app.resources7

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import taxi.tap30.passenger.feature.home.map.HomeMapState

object HomeMapViewModelDefinition :
    Function2<Scope, ParametersHolder, HomeMapState> {
    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder
    ): HomeMapState {
        return HomeMapState(
            mapMovementManager = scope.get(),
            appRepository = scope.get()
        )
    }

}
