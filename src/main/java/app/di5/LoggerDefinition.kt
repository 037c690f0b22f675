package app.di5

import logger.AnalyticsLogger
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

/**
 * AnalyticsLogger takes no dependencies; each call constructs a separate instance.
 */
object LoggerDefinition : Function2<Scope, ParametersHolder, AnalyticsLogger> {
    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder
    ): AnalyticsLogger {
        return AnalyticsLogger()
    }
}
