/*
 * Builds the app.errors ErrorParser from the scope's Context and exposes it as DefaultErrorParser,
 * ignoring the parameters.
 */
package app.di3

import android.content.Context
import app.errors.ErrorParser
import app.errors2.DefaultErrorParser
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val ContextWrapperDefinition: Function2<Scope, ParametersHolder, DefaultErrorParser> =
    lambda@{ scope, _ ->
        ErrorParser(scope.get(Context::class, null, null))
    }
