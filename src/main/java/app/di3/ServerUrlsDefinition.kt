/*
 * Hands out ServerUrls.INSTANCE on each call instead of constructing a new object.
 */
package app.di3

import app.errors2.ServerUrls
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val ServerUrlsDefinition: Function2<Scope, ParametersHolder, ServerUrls> =
    lambda@{ _, _ ->
        ServerUrls.INSTANCE
    }
