/*
 * Binds MapController to CoroutineMapMovementManager, combining the scope's RequestMapDataStore
 * with a background dispatcher.
 */
package app.resources7

import app.home.mapoverlay.CoroutineMapMovementManager
import kotlinx.coroutines.Dispatchers
import map.MapController
import mapdata.RequestMapDataStore
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object MapControllerDefinition : Function2<Scope, ParametersHolder, MapController> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): MapController {
        // Dispatchers.IO is set directly here rather than resolved from the scope.
        return CoroutineMapMovementManager(
            backgroundDispatcher = Dispatchers.IO,
            requestMapDataStore = scope.get(RequestMapDataStore::class, null, null)
        )
    }
}
