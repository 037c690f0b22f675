package app.di3

import chat.di.RouteIndicatorState
import app.velbetix.VelbeTixIntentFactory
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Needs Koin to have been started with an Android context. The result is exposed as
 * RouteIndicatorState.
 */
internal val AndroidContextDefinition: Function2<Scope, ParametersHolder, RouteIndicatorState> =
    lambda@{ scope, _ ->
        VelbeTixIntentFactory(scope.androidContext())
    }
