/*
 * Returns a fresh TimeAssistant on every call, ignoring both the scope and the definition
 * parameters.
 */
package di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.resources.TimeAssistant

/**
 * TimeAssistant takes no dependencies.
 */
internal object SingleTimeAssistant : Function2<Scope, ParametersHolder, TimeAssistant> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): TimeAssistant =
        TimeAssistant()
}
