package di

import errors.ErrorParser
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import tara.wallet2.TaraErrorParser

/**
 * The ErrorParser binding becomes defaultErrorParser; resolution fails if none is registered.
 */
internal object FactoryTaraErrorParser : Function2<Scope, ParametersHolder, TaraErrorParser> {
    override fun invoke(p1: Scope, p2: ParametersHolder): TaraErrorParser =
        tara.wallet2.TaraErrorParser(
            defaultErrorParser = p1.get<ErrorParser>()
        )
}
