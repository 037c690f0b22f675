package app.di5

import app.store.Analytics2
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

/**
 * Analytics2 takes no dependencies; each call constructs a separate instance.
 */
object LoggerDefinition : Function2<Scope, ParametersHolder, Analytics2> {
    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder
    ): Analytics2 {
        return Analytics2()
    }
}
