/*
 * Wraps the app.api.errors ErrorParser, the type GsonSingletonDefinition produces from Gson, in a
 * TorvaVexErrorParser; parameters are ignored.
 */
package app.di3

import app.api.errors.ErrorParser
import flow.action.TorvaVexErrorParser
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val TorvaVexErrorParserDefinition: Function2<Scope, ParametersHolder, TorvaVexErrorParser> =
    lambda@{ scope, _ ->
        TorvaVexErrorParser(scope.get(ErrorParser::class, null, null))
    }
