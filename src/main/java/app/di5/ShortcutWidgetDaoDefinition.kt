/*
 * Exposes ShortcutWidgetRepository as the ShortcutWidgetDao binding, building it from two
 * dependencies that the scope resolves by parameter type.
 */
package app.di5

import app.passenger.data.ShortcutWidgetRepository
import org.koin.core.scope.Scope
import passenger.api.ShortcutWidgetDao
import org.koin.core.parameter.ParametersHolder

object ShortcutWidgetDaoDefinition : Function2<Scope, ParametersHolder, ShortcutWidgetDao> {
    override fun invoke(scope: Scope, params: ParametersHolder): ShortcutWidgetDao {
        return ShortcutWidgetRepository(scope.get(), scope.get())
    }
}
