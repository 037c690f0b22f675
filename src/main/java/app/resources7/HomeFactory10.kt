package app.resources7

import app.home.maphost.MapHost
import app.home.mapoverlay.CoroutineMapMovementManager
import kotlinx.coroutines.Dispatchers
import map.MapController
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object HomeFactory10 : Function2<Scope, ParametersHolder, MapController> {
    override fun invoke(p1: Scope, p2: ParametersHolder): MapController {
        return CoroutineMapMovementManager(
            context = Dispatchers.IO,
            mapHost = p1.get(MapHost::class, null, null)
        )
    }
}
