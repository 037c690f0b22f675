/*
 * Builds RideMapLabelStickiness around a BaseMap supplied by the caller, not looked up in the
 * scope.
 */
package di

import app.map.api.BaseMap
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import label.RideMapLabelStickiness

internal object FactoryRideMapLabelStickiness : Function2<Scope, ParametersHolder, RideMapLabelStickiness> {
    /**
     * Creation fails if the caller passes no parameters or the first one is not a BaseMap.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): RideMapLabelStickiness =
        label.RideMapLabelStickiness(
            // the map is the first definition parameter
            tap30Map = parameters.component1<BaseMap>()
        )
}
