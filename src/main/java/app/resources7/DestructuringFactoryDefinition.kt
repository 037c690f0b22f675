package app.resources7

import app.nearby.NearbyStickToRoadListener
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import route.NearbyRouteProvider

internal object DestructuringFactoryDefinition : Function2<Scope, ParametersHolder, NearbyStickToRoadListener> {
        /**
         * The route provider must be supplied as the first parameter; it is never looked up.
         */
        override fun invoke(
            scope: Scope,
            parametersHolder: ParametersHolder
        ) = NearbyStickToRoadListener(parametersHolder.elementAt(0, NearbyRouteProvider::class))
    }
