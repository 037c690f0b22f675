/*
 * Koin definition that supplies a ShortcutWidgetDataSource with no dependencies. Lookup parameters
 * are ignored.
 */
package app.di5

import app.shortcut.ShortcutWidgetDataSource
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object ShortcutWidgetDataSourceDefinition : Function2<Scope, ParametersHolder, ShortcutWidgetDataSource> {
    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder
    ): ShortcutWidgetDataSource {
        // A new instance is built on every invocation of this definition.
        return ShortcutWidgetDataSource ()
    }
}
