/*
 * Registers under DefaultErrorParser but builds an ErrorParser, so ErrorParser must be assignable
 * to DefaultErrorParser. Its one argument comes from the scope.
 */
package app.di5

import app.errors.ErrorParser
import app.errors2.DefaultErrorParser
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object DefaultErrorParserDefinition : Function2<Scope, ParametersHolder, DefaultErrorParser> {
    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder
    ): DefaultErrorParser = ErrorParser(scope.get())
}
