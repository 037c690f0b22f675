/*
 * Supplies a new DeepLinkNavigator as the ScreenNavigator, without reading the scope or any
 * parameters.
 */
package app.di3

import app.deeplink.DeepLinkNavigator
import navigation.ScreenNavigator
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val ScreenNavigatorDefinition: Function2<Scope, ParametersHolder, ScreenNavigator> =
    lambda@{ _, _ ->
        DeepLinkNavigator()
    }
