/*
 * Creates a CrashHandler backed by the CrashDataStore resolved from the scope; call parameters are
 * not used.
 */
package app.di3

import app.crash.CrashHandler
import app.crash.CrashDataStore
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val CrashHandlerDefinition: Function2<Scope, ParametersHolder, CrashHandler> =
    lambda@{ scope, _ ->
        CrashHandler(scope.get(CrashDataStore::class, null, null))
    }
