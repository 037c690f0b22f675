/*
 * Gives Koin an AnalyticsDebugController by constructing an AnalyticsDebugStore, with nothing
 * resolved from the scope.
 */
package app.di3

import app.debug.AnalyticsDebugController
import app.analytics.AnalyticsDebugStore
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

// Koin `single` definition.
class AnalyticsDebugControllerDefinition : Lambda<AnalyticsDebugController>(2),
    Function2<Scope, ParametersHolder, AnalyticsDebugController> {

    /**
     * Scope and parameters go unused, and each call builds a new store.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): AnalyticsDebugController =
        AnalyticsDebugStore()

    companion object {
        // @JvmField makes the shared, stateless instance a plain static field.
        @JvmField
        val INSTANCE = AnalyticsDebugControllerDefinition()
    }
}
