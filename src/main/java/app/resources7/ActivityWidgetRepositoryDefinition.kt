/*
 * Koin definition that exposes ProgressStartStore under the ActivityWidgetRepository type, backed
 * by the scope's PersistentStorage, so anyone resolving ActivityWidgetRepository receives this
 * store.
 */
package app.resources7

import activity.widget.ActivityWidgetRepository
import activity.widget3.ProgressStartStore
import app.prefs.PersistentStorage
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ActivityWidgetRepositoryDefinition : Function2<Scope, ParametersHolder, ActivityWidgetRepository> {
    @Override
    override fun invoke(scope: Scope, parameters: ParametersHolder): ActivityWidgetRepository {
        return ProgressStartStore(
            scope.get(PersistentStorage::class, null, null)
        )
    }

}
