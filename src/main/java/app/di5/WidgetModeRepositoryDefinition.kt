/*
 * Binds WidgetModeUpdater as WidgetModeRepository, passing the context resolved from the Koin
 * scope; a missing context binding makes invocation fail.
 */
package app.di5

import app.widget.WidgetModeUpdater
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import widgetmode.WidgetModeRepository

object WidgetModeRepositoryDefinition : (Scope, ParametersHolder) -> WidgetModeRepository {
    override fun invoke(scope: Scope, parameters: ParametersHolder) =
        WidgetModeUpdater(
            context = scope.get()
        )
}
