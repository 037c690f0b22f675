package app.resources7

import app.nearby.NearbyStickToRoadListener
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import app.map.StickToRoadHandler

internal object NearbyStickToRoadListenerDefinition : Function2<Scope, ParametersHolder, NearbyStickToRoadListener> {
        /**
         * The stick-to-road handler must be supplied as the first parameter; it is never looked up.
         */
        override fun invoke(
            scope: Scope,
            parametersHolder: ParametersHolder
        ) = NearbyStickToRoadListener(parametersHolder.elementAt(0, StickToRoadHandler::class))
    }
