package di

import app.api.errors.ErrorParser
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import tara.wallet2.TaraErrorParser

/**
 * The ErrorParser binding becomes serverExceptionParser; resolution fails if none is registered.
 */
internal object FactoryTaraErrorParser : Function2<Scope, ParametersHolder, TaraErrorParser> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): TaraErrorParser =
        tara.wallet2.TaraErrorParser(
            serverExceptionParser = scope.get<ErrorParser>()
        )
}
