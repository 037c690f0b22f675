/*
 * Supplies a new FragmentNavigator as the ChatNavigator binding; neither the scope nor the
 * parameters are read.
 */
package app.di3

import app.navigation2.FragmentNavigator
import app.passenger.ride.ChatNavigator
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val ChatNavigatorDefinition: Function2<Scope, ParametersHolder, ChatNavigator> =
    lambda@{ _, _ ->
        FragmentNavigator()
    }
