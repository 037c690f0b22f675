/*
 * Creates a TorveVikContainer around the Fragment supplied as the first parameter, without using
 * the scope. A request without a Fragment at position 0 cannot be satisfied.
 */
package app.resources7

import androidx.fragment.app.Fragment
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import taxi.tap30.passenger.feature.home.torvevik.TorveVikContainer

internal object TorveVikContainerFactoryDefinition : Function2<Scope, ParametersHolder, TorveVikContainer> {
        override fun invoke(
            scope: Scope,
            parametersHolder: ParametersHolder
        ): TorveVikContainer {
            return TorveVikContainer(
                fragment = parametersHolder.elementAt(0, Fragment::class)
            )
        }
    }
