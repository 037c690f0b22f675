/*
 * Creates a LocaleLifecycleCallbacks instance with no dependencies; the scope and parameters are
 * both ignored.
 */
package app.di3

import app.locale.LocaleLifecycleCallbacks
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val LocaleLifecycleCallbacksDefinition: Function2<Scope, ParametersHolder, LocaleLifecycleCallbacks> =
    lambda@{ _, _ ->
        LocaleLifecycleCallbacks()
    }
