package app.di5

import app.passenger.data.ShortcutWidgetRepository
import org.koin.core.scope.Scope
import passenger.api.ShortcutWidgetDao

object RideHistoryRepositoryFactory : Function2<Scope, fp.a_2, ShortcutWidgetDao> {
    override fun invoke(scope: Scope, params: fp.a_2): ShortcutWidgetDao {
        // Both repository dependencies come from this scope, matched by parameter type.
        return ShortcutWidgetRepository(scope.get(), scope.get())
    }
}
