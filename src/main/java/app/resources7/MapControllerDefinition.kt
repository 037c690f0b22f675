package app.resources7

import app.home.mapoverlay.CoroutineMapMovementManager
import kotlinx.coroutines.Dispatchers
import map.MapController
import mapdata.RequestMapDataStore
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object MapControllerDefinition : Function2<Scope, ParametersHolder, MapController> {
    override fun invoke(p1: Scope, p2: ParametersHolder): MapController {
        return CoroutineMapMovementManager(
            backgroundDispatcher = Dispatchers.IO,
            requestMapDataStore = p1.get(RequestMapDataStore::class, null, null)
        )
    }
}
