package app.di3

import app.api.errors.ErrorParser
import com.google.gson.Gson
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * This app.api.errors ErrorParser is the type that TorvaVexErrorParserDefinition consumes. It is
 * built from the unqualified Gson binding.
 */
internal val GsonSingletonDefinition: Function2<Scope, ParametersHolder, ErrorParser> =
    lambda@{ scope, _ ->
        ErrorParser(scope.get(Gson::class, null, null))
    }
