package app.di5

import app.widget.ShortcutWidgetUpdater
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import widget.ShortcutWidgetServiceStarter

object ShortcutWidgetServiceStarterDefinition : (Scope, ParametersHolder) -> ShortcutWidgetServiceStarter {
    /**
     * ShortcutWidgetUpdater is bound as ShortcutWidgetServiceStarter; its context is resolved from the scope.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) =
        ShortcutWidgetUpdater(context = scope.get())
}
