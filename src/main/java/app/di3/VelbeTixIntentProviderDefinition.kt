package app.di3

import chat.di.VelbeTixIntentProvider
import app.velbetix.VelbeTixIntentFactory
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Needs Koin to have been started with an Android context. The result is exposed as
 * VelbeTixIntentProvider.
 */
internal val VelbeTixIntentProviderDefinition: Function2<Scope, ParametersHolder, VelbeTixIntentProvider> =
    lambda@{ scope, _ ->
        VelbeTixIntentFactory(scope.androidContext())
    }
